/*
 * Reacts to LiveData updates from the camera device layer, with the type choosing what kind of
 * value arrives and what is done with it. Type 0 expects a Snapshot and starts a new IdleThread on
 * each update. Types 1 and 3 expect CameraStatusParams and log its alarm status. Type 2 and any
 * other value expect CameraUserParams and take no further action.
 */
package ipcamera.activity;

import androidx.lifecycle.Observer;

import app.camera.device.CameraStatusParams;
import app.camera.device.CameraUserParams;
import app.camera.device.Snapshot;

import com.socks.library.KLog;

public final class ChangeObserver implements Observer {

    /**
     * Must match the LiveData this observer is attached to. Each branch casts the incoming value,
     * and a mismatch throws ClassCastException.
     */
    public final int type;

    public ChangeObserver(int type) {
        this.type = type;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                Snapshot snapshot = (Snapshot) obj;
                int defaultIndex = VstcPlayActivity.defaultIndex;
                // A fresh thread is started on every emission, so repeated snapshots start several
                // threads.
                new IdleThread().start();
                return;
            }
            case 1: {
                CameraStatusParams cameraStatusParams = (CameraStatusParams) obj;
                int defaultIndex = VstcPlayActivity.defaultIndex;
                KLog.e("zhyApp", new Object[]{cameraStatusParams.getAlarmstatus()});
                return;
            }
            case 2: {
                CameraUserParams cameraUserParams = (CameraUserParams) obj;
                int defaultIndex = VstcPlayActivity.defaultIndex;
                return;
            }
            case 3: {
                CameraStatusParams cameraStatusParams = (CameraStatusParams) obj;
                VstcSettingActivity.Companion companion = VstcSettingActivity.Companion;
                KLog.e("zhyApp", new Object[]{cameraStatusParams.getAlarmstatus()});
                return;
            }
            default: {
                CameraUserParams cameraUserParams = (CameraUserParams) obj;
                VstcSettingActivity.Companion companion = VstcSettingActivity.Companion;
                return;
            }
        }
    }
}
