/*
 * Applies Helpers.testChar to the char unboxed from its Character argument; one shared INSTANCE is
 * exposed.
 */
package http;

import kotlin.jvm.functions.Function1;
import util.Helpers;

public final class CharMapperThree implements Function1<Object, Object> {

    public static final CharMapperThree INSTANCE = new CharMapperThree();

    public CharMapperThree() {
    }

    @Override
    public final Object invoke(Object arg) {
        return Helpers.testChar((char) ((Character) arg).charValue());
    }
}
