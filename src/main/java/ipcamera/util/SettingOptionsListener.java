/*
 * Applies a choice from one of two option pickers on the settings screen. Kind 0 writes the chosen
 * text to the fourth setting label and queues a SensitivityTask of kind 1. Any other kind writes
 * to the fifth label and queues a setting task. Both pass the picked index, not the text, to the
 * task.
 */
package ipcamera.util;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;

public final class SettingOptionsListener implements OnOptionsSelectListener {
    public final int kind;
    public final CameraV2SettingActivity activity;
    /**
     * Each element must be a CharSequence, since the picked entry is cast to one for the label.
     */
    public final ArrayList items;

    public SettingOptionsListener(CameraV2SettingActivity activity, ArrayList items, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void onOptionsSelect(int options1, int options2, int options3, View v) {
        switch (this.kind) {
            case 0: {
                CameraV2SettingActivity.Companion companion = CameraV2SettingActivity.Companion;
                // options1 indexes items directly. An index at or beyond items.size() throws
                // IndexOutOfBoundsException before any task is queued.
                this.activity.getBinding().settingText4.setText((CharSequence) this.items.get(options1));
                CameraV2Manager manager = CameraV2Manager.INSTANCE;
                SensitivityTask task = new SensitivityTask(options1, this.activity, 1);
                manager.getClass();
                CameraV2Manager.execute(task);
                break;
            }
            default: {
                CameraV2SettingActivity.Companion companion = CameraV2SettingActivity.Companion;
                this.activity.getBinding().settingText5.setText((CharSequence) this.items.get(options1));
                CameraV2Manager manager = CameraV2Manager.INSTANCE;
                // The second constructor argument stays fixed at 1; only the picked index varies
                // between calls.
                androidx.compose.foundation.CameraV2SettingTask task = new androidx.compose.foundation.CameraV2SettingTask(options1, 1);
                manager.getClass();
                CameraV2Manager.execute(task);
                break;
            }
        }
    }
}
