/*
 * Shared Function1 delegating to Helpers.testChar after unboxing the Character it receives.
 */
package http;

import kotlin.jvm.functions.Function1;
import util.Helpers;

public final class CharMapperTwo implements Function1<Object, Object> {

   public static final CharMapperTwo INSTANCE = new CharMapperTwo();

   public CharMapperTwo() {
   }

   @Override
   public final Object invoke(Object arg) {
      return Helpers.testChar((char) ((Character)arg).charValue());
   }
}
