package http;

import functions.OneArgFunction;
import util.Helpers;

public final class CharMapperTwo implements OneArgFunction {

   public static final CharMapperTwo INSTANCE = new CharMapperTwo();

   public CharMapperTwo() {
   }

   /**
    * Unboxes the Character and returns Helpers.testChar for it.
    */
   @Override
   public final Object invoke(Object arg) {
      return Helpers.testChar((char) ((Character)arg).charValue());
   }
}
