package http;

import functions.OneArgFunction;
import util.Helpers;

public final class CharMapperFive implements OneArgFunction {

    public static final CharMapperFive INSTANCE = new CharMapperFive();

    public CharMapperFive() {
    }

    /**
     * Unboxes the Character and returns Helpers.testChar; a null argument throws.
     */
    @Override
    public final Object invoke(Object arg) {
        return Helpers.testChar((char) ((Character) arg).charValue());
    }
}
