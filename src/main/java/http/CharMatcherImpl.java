/*
 * Function object, shared as INSTANCE, that unboxes a Character and returns Helpers.checkChar for
 * it.
 */
package http;

import kotlin.jvm.functions.Function1;
import util.Helpers;

public final class CharMatcherImpl implements Function1<Object, Object> {

   public static final CharMatcherImpl INSTANCE = new CharMatcherImpl();

   public CharMatcherImpl() {
   }

   @Override
   public final Object invoke(Object arg) {
      return Helpers.checkChar((char) ((Character)arg).charValue());
   }
}
