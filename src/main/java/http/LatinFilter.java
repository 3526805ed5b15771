/*
 * Function object that is true only for chars below U+0100; for example 'A' passes and 'Ω'
 * (U+03A9) does not.
 */
package http;

import kotlin.jvm.functions.Function1;

public final class LatinFilter implements Function1<Object, Object> {

   public static final LatinFilter INSTANCE = new LatinFilter();

   public LatinFilter() {
   }

   @Override
   public final Object invoke(Object arg) {
      char ch = (Character)arg;
      return ch >= 0 && ch < '\u0100';
   }
}
