/*
 * Kotlin function object, shared as INSTANCE, that unboxes a Character argument and returns
 * Helpers.testChar for it.
 */
package http;

import kotlin.jvm.functions.Function1;
import util.Helpers;

public final class CharClassifier implements Function1<Object, Object> {

    public static final CharClassifier INSTANCE = new CharClassifier();

    public CharClassifier() {
    }

    @Override
    public final Object invoke(Object arg) {
        char ch = (Character) arg;
        return Helpers.testChar(ch);
    }
}
