/*
 * Updates the TF playback screen's progress label and, at 100 percent, restores normal playback
 * state.
 */
package ipcamera.activity;

public final class ProgressUpdateRunnable implements Runnable {
    public final float progress;
    public final VstcPlayBackTfActivity activity;
    public final int percent;

    public ProgressUpdateRunnable(float f, VstcPlayBackTfActivity vstcPlayBackTfActivity, int i) {
        this.progress = f;
        this.activity = vstcPlayBackTfActivity;
        this.percent = i;
    }

    @Override
    public final void run() {
        if (this.progress > 0.0F) {
            this.activity.getBinding().tvProgress.setText(this.activity.separator);
        }
        // Runs after the progress check, so at 100 the label set above is cleared again and
        // playRate returns to 1.0.
        if (this.percent == 100) {
            this.activity.setPlayState(true);
            this.activity.getBinding().tvProgress.setText("");
            this.activity.playRate = 1.0F;
        }
    }
}
