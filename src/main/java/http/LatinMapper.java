/*
 * Tests whether its Character argument is below U+0100, so U+00FF gives true and U+0100 gives
 * false.
 */
package http;

import kotlin.jvm.functions.Function1;

public final class LatinMapper implements Function1<Object, Object> {

   public static final LatinMapper INSTANCE = new LatinMapper();

   public LatinMapper() {
   }

   @Override
   public final Object invoke(Object arg) {
      char ch = (Character)arg;
      return ch >= 0 && ch < '\u0100';
   }
}
