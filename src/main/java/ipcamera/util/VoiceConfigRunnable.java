/*
 * Starts voice configuration on the voice screen from a Runnable. Kind 0 keeps the current
 * deadline; any other kind first moves it to two minutes from now.
 */
package ipcamera.util;

public final class VoiceConfigRunnable implements Runnable {
    public final int kind;
    public final CameraV2VoiceConfigActivity activity;

    public VoiceConfigRunnable(CameraV2VoiceConfigActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                CameraV2VoiceConfigActivity.Companion companion = CameraV2VoiceConfigActivity.Companion;
                // The deadline is left untouched, so this start shares whatever time remains from
                // an earlier one.
                this.activity.startVoiceConfig();
                break;
            }
            default: {
                CameraV2VoiceConfigActivity.Companion companion = CameraV2VoiceConfigActivity.Companion;
                CameraV2VoiceConfigActivity voiceActivity = this.activity;
                // Same deadline reset as kind 0 of VoiceConfigDialogListener: 120000 ms puts it
                // two minutes ahead.
                voiceActivity.deadline = System.currentTimeMillis() + 120000;
                voiceActivity.startVoiceConfig();
                break;
            }
        }
    }
}
