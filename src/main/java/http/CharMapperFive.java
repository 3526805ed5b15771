/*
 * Function1 singleton returning Helpers.testChar for the char inside its Character argument; other
 * argument types fail the cast.
 */
package http;

import kotlin.jvm.functions.Function1;
import util.Helpers;

public final class CharMapperFive implements Function1<Object, Object> {

    public static final CharMapperFive INSTANCE = new CharMapperFive();

    public CharMapperFive() {
    }

    @Override
    public final Object invoke(Object arg) {
        return Helpers.testChar((char) ((Character) arg).charValue());
    }
}
