/*
 * Function1 singleton that reads the char from a boxed Character and returns Helpers.testChar of
 * it.
 */
package http;

import kotlin.jvm.functions.Function1;
import util.Helpers;

public final class CharMatcher implements Function1<Object, Object> {

   public static final CharMatcher INSTANCE = new CharMatcher();

   public CharMatcher() {
   }

   @Override
   public final Object invoke(Object arg) {
      char ch = ((Character)arg).charValue();
      return Helpers.testChar(ch);
   }
}
