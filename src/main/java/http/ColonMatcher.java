package http;

import functions.OneArgFunction;

public final class ColonMatcher implements OneArgFunction {

   public static final ColonMatcher INSTANCE = new ColonMatcher();

   public ColonMatcher() {
   }

   /**
    * True only for ':'. A null argument throws when unboxed.
    */
   @Override
   public final Object invoke(Object arg) {
      char ch = ((Character)arg).charValue();
      return ch == ':';
   }
}
