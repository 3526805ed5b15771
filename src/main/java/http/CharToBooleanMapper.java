package http;

import functions.OneArgFunction;
import util.Helpers;

public final class CharToBooleanMapper implements OneArgFunction {

    public static final CharToBooleanMapper INSTANCE = new CharToBooleanMapper();

    public CharToBooleanMapper() {
    }

    /**
     * Unboxes the Character and defers to Helpers.testChar; a non-Character argument throws.
     */
    @Override
    public final Object invoke(Object arg) {
        return Helpers.testChar((char) ((Character) arg).charValue());
    }
}
