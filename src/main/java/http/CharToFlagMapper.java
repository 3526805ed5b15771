/*
 * Singleton Function1 unboxing a Character and returning Helpers.checkChar for it; non-Character
 * arguments fail the cast.
 */
package http;

import kotlin.jvm.functions.Function1;
import util.Helpers;

public final class CharToFlagMapper implements Function1<Object, Object> {

    public static final CharToFlagMapper INSTANCE = new CharToFlagMapper();

    public CharToFlagMapper() {
    }

    @Override
    public final Object invoke(Object arg) {
        return Helpers.checkChar((char) ((Character) arg).charValue());
    }
}
