/*
 * Runs one talk or stream call for the test screen against the stream identified by timestamp,
 * chosen by kind, then posts the outcome to the activity's UI thread. Kind 0 starts talk, kind 1
 * closes the stream, and every other kind stops talk.
 */
package ipcamera.util;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class CameraTestLambda implements Function0<Object> {
    public final int kind;
    public final long timestamp;
    public final CameraV2TestActivity activity;

    public CameraTestLambda(long timestamp, CameraV2TestActivity activity, int kind) {
        this.kind = kind;
        this.timestamp = timestamp;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                int init = CameraV2TestActivity.classInit;
                // The boolean result of starting talk is shown through a toast runnable of kind 0.
                boolean msgStaus = CameraV2Manager.startTalk(this.timestamp);
                this.activity.runOnUiThread(new TestActivityToastRunnable(this.activity, msgStaus, 0));
                return Unit.INSTANCE;
            }
            case 1: {
                int init = CameraV2TestActivity.classInit;
                CameraV2Manager.closeStream(this.timestamp);
                // closeStream gives no status back here, so the UI is only told that the stream
                // has stopped.
                this.activity.runOnUiThread(new CameraV2TestStopRunnable(this.activity, 1));
                return Unit.INSTANCE;
            }
            default: {
                int init = CameraV2TestActivity.classInit;
                CameraV2Manager.INSTANCE.getClass();
                boolean msgCheckStaus = CameraV2Manager.stopTalk(this.timestamp);
                // Kind 1 of the toast runnable reports the stop-talk result.
                this.activity.runOnUiThread(new TestActivityToastRunnable(this.activity, msgCheckStaus, 1));
                return Unit.INSTANCE;
            }
        }
    }
}
