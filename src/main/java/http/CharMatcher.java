package http;

import functions.OneArgFunction;
import util.Helpers;

public final class CharMatcher implements OneArgFunction {

   public static final CharMatcher INSTANCE = new CharMatcher();

   public CharMatcher() {
   }

   /**
    * Unboxes the Character and returns Helpers.testChar for it.
    */
   @Override
   public final Object invoke(Object arg) {
      char ch = ((Character)arg).charValue();
      return Helpers.testChar(ch);
   }
}
