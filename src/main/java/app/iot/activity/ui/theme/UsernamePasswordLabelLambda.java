/*
 * Draws one of two fixed text labels for the MQTT settings form as a Compose content lambda that
 * takes a Composer and an int of changed flags. ComposableSingletons wraps variants 0 and 1 as its
 * lambda3 and lambda4. Each branch either skips its group or emits one material3 Text, with trace
 * events around it while tracing is on.
 */
package app.iot.activity.ui.theme;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class UsernamePasswordLabelLambda implements Function2<Object, Object, Object> {
    // 0 renders the username label, anything else the password label
    public final int variant;

    public UsernamePasswordLabelLambda(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        // Never reassigned; it only supplies the false result of the two ternaries below.
        boolean executeFallback = false;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                ComposableSingletons singletons = ComposableSingletons.INSTANCE;
                // Worked case: changed = 2 gives (2 & 3) == 2, so the first argument is false and
                // bit 0 is clear, which lets the composer skip and skipToGroupEnd keep the
                // previous output. changed = 0 or 1 passes true instead.
                if (!composer.shouldExecute((changed & 3) != 2 ? true : executeFallback, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // The start and the end of the trace are each guarded by isTraceInProgress, so
                    // no trace event is opened or closed while tracing is off.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-280388691, changed, -1, "zhy.iot.activity.ui.theme.ComposableSingletons$SetMqttUrlActivityKt.lambda$-280388691.<anonymous> (SetMqttUrlActivity.kt:102)");
                    }
                    TextKt.Text__4IGK_g("用户名", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                // Every variant other than 0 comes here. The flow matches variant 0, with the
                // password label and its own trace key.
                Composer passwordComposer = (Composer) composerObj;
                int passwordChanged = (Integer) changedObj;
                ComposableSingletons passwordSingletons = ComposableSingletons.INSTANCE;
                if (!passwordComposer.shouldExecute((passwordChanged & 3) != 2 ? true : executeFallback, passwordChanged & 1)) {
                    passwordComposer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-451228148, passwordChanged, -1, "zhy.iot.activity.ui.theme.ComposableSingletons$SetMqttUrlActivityKt.lambda$-451228148.<anonymous> (SetMqttUrlActivity.kt:111)");
                    }
                    TextKt.Text__4IGK_g("密码", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, passwordComposer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
