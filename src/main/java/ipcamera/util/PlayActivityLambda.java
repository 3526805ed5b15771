/*
 * Toggles two-way audio on the play screen. Kind 0 enables voice in the UI and then starts talk on
 * the handle; any other kind disables voice and then stops talk.
 */
package ipcamera.util;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class PlayActivityLambda implements Function0<Object> {
    public final int kind;
    public final CameraV2PlayActivity activity;
    public final long handle;

    public PlayActivityLambda(CameraV2PlayActivity activity, long handle, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.handle = handle;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                CameraV2PlayActivity.Launcher companion = CameraV2PlayActivity.Launcher;
                // The UI state is switched before the manager call, so the screen changes before
                // the talk call returns.
                this.activity.enableVoice();
                CameraV2Manager.startTalk(this.handle);
                return Unit.INSTANCE;
            }
            default: {
                CameraV2PlayActivity.Launcher companion = CameraV2PlayActivity.Launcher;
                this.activity.disableVoice();
                CameraV2Manager.INSTANCE.getClass();
                CameraV2Manager.stopTalk(this.handle);
                return Unit.INSTANCE;
            }
        }
    }
}
