/*
 * Reports the outcome of a talk call on the test screen as a toast. CameraTestLambda posts kind 0
 * with the start-talk result and kind 1 with the stop-talk result.
 */
package ipcamera.util;

public final class TestActivityToastRunnable implements Runnable {
    public final int kind;
    public final CameraV2TestActivity activity;
    /**
     * Holds the boolean returned by startTalk or stopTalk, not a playback state.
     */
    public final boolean isPlaying;

    public TestActivityToastRunnable(CameraV2TestActivity activity, boolean isPlaying, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.isPlaying = isPlaying;
    }

    @Override
    public final void run() {
        String resultMessage = "";
        switch (this.kind) {
            case 0: {
                int init = CameraV2TestActivity.classInit;
                CameraV2TestActivity testActivity = this.activity;
                boolean z = this.isPlaying;
                // A new StringBuilder for each run keeps each toast's text independent of earlier
                // runs.
                StringBuilder sb = new StringBuilder();
                if (!z) {
                    resultMessage = "";

                }
                testActivity.showToast(sb.append(resultMessage).toString());
                break;
            }
            default: {
                int init = CameraV2TestActivity.classInit;
                CameraV2TestActivity testActivity = this.activity;
                boolean z = this.isPlaying;
                StringBuilder sb = new StringBuilder();
                if (!z) {
                    resultMessage = "";

                }
                testActivity.showToast(sb.append(resultMessage).toString());
                break;
            }
        }
    }
}
