/*
 * Singleton Function1 that unboxes a Character and passes it to Helpers.testChar, returning that
 * result unchanged.
 */
package http;

import kotlin.jvm.functions.Function1;
import util.Helpers;

public final class CharMapper implements Function1<Object, Object> {

    public static final CharMapper INSTANCE = new CharMapper();

    public CharMapper() {
    }

    @Override
    public final Object invoke(Object arg) {
        char ch = ((Character) arg).charValue();
        return Helpers.testChar(ch);
    }

}
