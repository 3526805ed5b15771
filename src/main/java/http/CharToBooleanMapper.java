/*
 * Stateless function object that casts its argument to Character and returns Helpers.testChar of
 * that char.
 */
package http;

import kotlin.jvm.functions.Function1;
import util.Helpers;

public final class CharToBooleanMapper implements Function1<Object, Object> {

    public static final CharToBooleanMapper INSTANCE = new CharToBooleanMapper();

    public CharToBooleanMapper() {
    }

    @Override
    public final Object invoke(Object arg) {
        return Helpers.testChar((char) ((Character) arg).charValue());
    }
}
