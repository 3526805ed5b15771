/*
 * Shows a toast with the stored text on the test screen, packaged as a Runnable so it can be
 * posted to the UI thread.
 */
package ipcamera.util;

public final class TestActivityMessageRunnable implements Runnable {
    public final int kind;
    public final CameraV2TestActivity activity;
    public final String prefix;

    public TestActivityMessageRunnable(CameraV2TestActivity activity, String prefix, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.prefix = prefix;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                int init = CameraV2TestActivity.classInit;
                this.activity.showToast(this.prefix);
                break;
            }
            default: {
                int init = CameraV2TestActivity.classInit;
                // Concatenating with a string turns a null prefix into the text "null", while kind
                // 0 passes the prefix on as it is.
                this.activity.showToast("" + this.prefix);
                break;
            }
        }
    }
}
