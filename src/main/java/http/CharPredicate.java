package http;

import functions.OneArgFunction;
import util.Helpers;

public final class CharPredicate implements OneArgFunction {

   public static final CharPredicate INSTANCE = new CharPredicate();

   public CharPredicate() {

   }
   /**
    * Unboxes the Character and returns Helpers.checkChar for it.
    */
   @Override
   public final Object invoke(Object arg) {
      return Helpers.checkChar((char) ((Character)arg).charValue());
   }
}
