/*
 * Supplies the Compose content for a BaseComposeActivity as a function of the current Composer and
 * its change flags. Type 0 draws the app theme and gives it a remembered type-1 instance as its
 * content. Type 1 asks the activity for its own content through setContentCompose. Both return
 * Unit.
 */
package app.listener2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.iot.activity.ui.theme.AppThemes;
import zhy.iot.base.BaseComposeActivity;

public final class ContentComposable implements Function2<Object, Object, Object> {
    public final int type;
    public final BaseComposeActivity activity;

    public ContentComposable(BaseComposeActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue3;
        Composer composer2;
        switch (this.type) {
        case 0:
            composer2 = (Composer) obj;
            intValue3 = (Integer) obj2;
            int stable = BaseComposeActivity.$stable;
            // The group is skipped only when the low two bits of the flags equal 2 and the
            // composer is skipping. Flags 2 with skipping on calls skipToGroupEnd; flags 0, or
            // skipping off, runs the body.
            if ((intValue3 & 3) != 2 || !composer2.getSkipping()) {
                // Trace start and end sit behind the same check, so they stay paired.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-563422886, intValue3, -1, "zhy.iot.base.BaseComposeActivity.onCreate.<anonymous> (BaseComposeActivity.kt:158)");
                }
                // The key given to rememberComposableLambda matches the trace key in the type-1
                // branch, and the lambda is kept across recompositions.
                AppThemes.INSTANCE.AppTheme(false, false, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(2003228433, true, new ContentComposable(this.activity, 1), composer2, 54), composer2, 384, 2);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer2.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        default:
            composer2 = (Composer) obj;
            intValue3 = (Integer) obj2;
            int stable2 = BaseComposeActivity.$stable;
            if (((intValue3 & 3) == 2 ? false : true) || !composer2.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(2003228433, intValue3, -1, "zhy.iot.base.BaseComposeActivity.onCreate.<anonymous>.<anonymous> (BaseComposeActivity.kt:159)");
                }
                this.activity.setContentCompose(composer2, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer2.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }


}
