/*
 * Builds eight Compose lambda instances once, at class load, and keeps them in static fields, so
 * each use refers to the same object. Each comes from composableLambdaInstance with a fixed
 * integer key, tracking turned off, and a body object.
 */
package app.listener2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.text.ComposableLambdaBody;

public final class ComposableCache {

    public static final ComposableCache INSTANCE = new ComposableCache();
    /**
     * The first argument is the key the runtime uses to identify this lambda, and false turns
     * tracking off. The body objects take the numbers 19 to 25 in order, while composable2 is
     * built from a different body class.
     */
    public static final ComposableLambda composable1 = ComposableLambdaKt.composableLambdaInstance(-2055103483, false, new ComposableLambdaBody(19));
    public static final ComposableLambda composable2 = ComposableLambdaKt.composableLambdaInstance(-1447732974, false, new androidx.compose.runtime.changelist.a_2(2));
    public static final ComposableLambda composable3 = ComposableLambdaKt.composableLambdaInstance(-568441535, false, new ComposableLambdaBody(20));
    public static final ComposableLambda composable4 = ComposableLambdaKt.composableLambdaInstance(1648423387, false, new ComposableLambdaBody(21));
    public static final ComposableLambda composable5 = ComposableLambdaKt.composableLambdaInstance(219109516, false, new ComposableLambdaBody(22));
    public static final ComposableLambda composable6 = ComposableLambdaKt.composableLambdaInstance(1005205003, false, new ComposableLambdaBody(23));
    public static final ComposableLambda composable7 = ComposableLambdaKt.composableLambdaInstance(-1819505710, false, new ComposableLambdaBody(24));
    public static final ComposableLambda composable8 = ComposableLambdaKt.composableLambdaInstance(1626617443, false, new ComposableLambdaBody(25));
}
