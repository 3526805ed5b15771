/*
 * Caches six Compose lambdas in static fields, so each is created once when the class initialises
 * and is then reused by reference on every recomposition. Each one wraps a body object picked by a
 * small integer variant.
 */
package app.iot.activity.ui.theme;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1086946812, false, new androidx.compose.ui.text.ComposableLambdaBody(28));
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-1597958971, false, new androidx.compose.ui.text.ComposableLambdaBody(29));
    /**
     * lambda3 and lambda4 wrap UsernamePasswordLabelLambda variants 0 and 1. The keys passed here
     * are the same ones that class passes to traceEventStart, so trace events line up with these
     * instances.
     */
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-280388691, false, new UsernamePasswordLabelLambda(0));
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-451228148, false, new UsernamePasswordLabelLambda(1));
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(1523167470, false, new androidx.compose.runtime.changelist.a_2(6));
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(-221464553, false, new androidx.compose.runtime.changelist.a_2(7));
}
