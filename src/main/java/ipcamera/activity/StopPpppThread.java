/*
 * Restarts the connection to the device being searched for, on a background thread. It stops the
 * current P2P session for the activity's deviceDid through NativeCaller and then connects again
 * with the default password. Both type values take the same path.
 */
package ipcamera.activity;

import app.camera.device.NativeCameraHelper;

import vstc2.nativecaller.NativeCaller;

public final class StopPpppThread extends Thread {

    public final int type;

    public final VstcSearchDeviceActivity activity;

    public StopPpppThread(VstcSearchDeviceActivity vstcSearchDeviceActivity, int type) {
        this.type = type;
        this.activity = vstcSearchDeviceActivity;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                // No Runnable is passed to the constructor, so Thread.run does nothing here and
                // only the two native calls have effect.
                super.run();
                VstcSearchDeviceActivity searchActivity = this.activity;
                int defaultFlag = VstcSearchDeviceActivity.DEFAULT_FLAG;
                // The stop call comes before the reconnect. Both calls run in that order on this
                // thread, away from the UI thread.
                NativeCaller.StopPPPP(searchActivity.deviceDid);
                NativeCameraHelper.connectWithDefaultPassword(searchActivity.deviceDid);
                return;
            }
            default: {
                super.run();
                VstcSearchDeviceActivity searchActivity = this.activity;
                int defaultFlag = VstcSearchDeviceActivity.DEFAULT_FLAG;
                NativeCaller.StopPPPP(searchActivity.deviceDid);
                NativeCameraHelper.connectWithDefaultPassword(searchActivity.deviceDid);
                return;
            }
        }
    }
}
