/*
 * Stateless function object whose invoke unboxes a Character and returns what Helpers.testChar
 * returns for it.
 */
package http;

import kotlin.jvm.functions.Function1;
import util.Helpers;

public final class CharMapperFour implements Function1<Object, Object> {

    public static final CharMapperFour INSTANCE = new CharMapperFour();

    public CharMapperFour() {}

    @Override
    public final Object invoke(Object arg) {
        return Helpers.testChar((char) ((Character) arg).charValue());
    }
}
