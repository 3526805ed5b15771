package app.iot.activity.ui.theme;

import functions.OneArgFunction;

/**
 * Ignores its argument and always returns null. One shared instance is used, since it holds no
 * state.
 */
public final class NullReturnAction implements OneArgFunction {
    public static final NullReturnAction INSTANCE = new NullReturnAction();

    @Override // functions.OneArgFunction
    public final Object invoke(Object value) {
        return null;
    }
}
