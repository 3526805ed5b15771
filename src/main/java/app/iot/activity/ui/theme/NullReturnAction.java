/*
 * A stateless Kotlin one-argument function, shared through INSTANCE, that ignores its input and
 * returns null on every call.
 */
package app.iot.activity.ui.theme;

import kotlin.jvm.functions.Function1;

public final class NullReturnAction implements Function1<Object, Object> {
    public static final NullReturnAction INSTANCE = new NullReturnAction();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        return null;
    }
}
