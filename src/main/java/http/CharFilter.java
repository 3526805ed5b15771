package http;

import functions.OneArgFunction;
import util.Helpers;

public final class CharFilter implements OneArgFunction {

   public static final CharFilter INSTANCE = new CharFilter();
   public CharFilter() {
   }

   /**
    * Unboxes the Character and returns Helpers.testChar for it.
    */
   @Override
   public final Object invoke(Object arg) {
      return Helpers.testChar((char) ((Character)arg).charValue());
   }
}
