package http;

import functions.OneArgFunction;
import util.Helpers;

public final class CharMapperThree implements OneArgFunction {

    public static final CharMapperThree INSTANCE = new CharMapperThree();

    public CharMapperThree() {
    }

    /**
     * Unboxes the Character and returns Helpers.testChar; any other argument type throws.
     */
    @Override
    public final Object invoke(Object arg) {
        return Helpers.testChar((char) ((Character) arg).charValue());
    }
}
