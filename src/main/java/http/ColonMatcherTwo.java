package http;

import functions.OneArgFunction;

public final class ColonMatcherTwo implements OneArgFunction {

   public static final ColonMatcherTwo INSTANCE = new ColonMatcherTwo();

   public ColonMatcherTwo() {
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
