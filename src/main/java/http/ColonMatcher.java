/*
 * Function object returning true only for the ':' character, so ':' gives true and '/' gives
 * false.
 */
package http;

import kotlin.jvm.functions.Function1;

public final class ColonMatcher implements Function1<Object, Object> {

   public static final ColonMatcher INSTANCE = new ColonMatcher();

   public ColonMatcher() {
   }

   @Override
   public final Object invoke(Object arg) {
      char ch = ((Character)arg).charValue();
      return ch == ':';
   }
}
