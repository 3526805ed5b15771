/*
 * Holds three Compose lambda singletons, each built once at class initialisation by
 * ComposableLambdaKt.composableLambdaInstance. Each gets its own numeric key, tracking set to
 * false, and an a_2 body chosen by the argument 3, 4 or 5.
 */
package app.iot.activity.ui.theme;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableLambdas {
    public static final ComposableLambdas INSTANCE = new ComposableLambdas();
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(623997813, false, new androidx.compose.runtime.changelist.a_2(3));
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(894135225, false, new androidx.compose.runtime.changelist.a_2(4));
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-1300696508, false, new androidx.compose.runtime.changelist.a_2(5));
}
