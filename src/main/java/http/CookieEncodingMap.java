/*
 * Maps each CookieEncoding ordinal to a switch case number: RAW 1, DQUOTES 2, BASE64_ENCODING 3,
 * URI_ENCODING 4. Each slot sits in its own catch of NoSuchFieldError, so a constant absent at run
 * time leaves its slot 0 instead of failing class setup.
 */
package http;

import io.ktor.http.CookieEncoding;

public abstract class CookieEncodingMap {

   public static final int[] $SwitchMap$io$ktor$http$CookieEncoding;

   static {
      int[] ordinals = new int[CookieEncoding.values().length];
      try {
         ordinals[CookieEncoding.RAW.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[CookieEncoding.DQUOTES.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[CookieEncoding.BASE64_ENCODING.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[CookieEncoding.URI_ENCODING.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$io$ktor$http$CookieEncoding = ordinals;
   }
}
