/*
 * Defers reading one part of url until invoked, chosen by type: 0 uses Url.a, 1 Url.c, 2 Url.d, 3
 * Url.b, and any other value Url.e.
 */
package http;

import io.ktor.http.Url;

import kotlin.jvm.functions.Function0;

public final class LazyUrlPart implements Function0<Object> {

   public final Url url;
   public final int type;

   public LazyUrlPart(Url url, int type) {
      this.type = type;
      this.url = url;
   }

   @Override
   public final Object invoke() {
      switch (this.type) {
         case 0:
            return Url.a(url);
         case 1:
            return Url.c(url);
         case 2:
            return Url.d(url);
         case 3:
            return Url.b(url);
         default:
            return Url.e(url);
      }
   }
}
