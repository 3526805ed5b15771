/*
 * Opens the start or end time picker for one of three do-not-disturb periods on the care manager
 * screen. Each mode copies the matching stored time from the activity's sosConfig into
 * defaultTime. It then calls showOpenTimePicker with the period number, or showCloseTimePicker
 * with the period number plus 10. defaultTime is written before the picker call so that the picker
 * sees this tap's value.
 */
package app.iot.activity;

import android.view.View;

import zhy.iot.bean.SosConfigBean;

public final class DndTimeClickListener implements View.OnClickListener {
    /**
     * Mode to picker: 0 and 1 are the start and end of period 3, 2 and 3 are the start and end of
     * period 1, 4 is the start of period 2, and any other value is the end of period 2.
     */
    public final int mode;
    public final DeviceCareManagerDndActivity activity;

    public DndTimeClickListener(DeviceCareManagerDndActivity deviceCareManagerDndActivity, int i) {
        this.mode = i;
        this.activity = deviceCareManagerDndActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                DeviceCareManagerDndActivity deviceCareManagerDndActivity = this.activity;
                SosConfigBean sosConfigBean = deviceCareManagerDndActivity.sosConfig;
                // If sosConfig is not loaded, defaultTime becomes null, which also clears any
                // value left from an earlier tap.
                deviceCareManagerDndActivity.defaultTime = sosConfigBean != null ? sosConfigBean.getStart_dnd_3() : null;
                // Start pickers take the bare period number, here 3.
                deviceCareManagerDndActivity.showOpenTimePicker(3);
                return;
            case 1:
                DeviceCareManagerDndActivity deviceCareManagerDndActivity2 = this.activity;
                SosConfigBean sosConfigBean2 = deviceCareManagerDndActivity2.sosConfig;
                deviceCareManagerDndActivity2.defaultTime = sosConfigBean2 != null ? sosConfigBean2.getEnd_dnd_3() : null;
                // End pickers take 10 plus the period number, so the end of period 3 is 13 and
                // never collides with a start code.
                deviceCareManagerDndActivity2.showCloseTimePicker(13);
                return;
            case 2:
                DeviceCareManagerDndActivity deviceCareManagerDndActivity3 = this.activity;
                SosConfigBean sosConfigBean3 = deviceCareManagerDndActivity3.sosConfig;
                deviceCareManagerDndActivity3.defaultTime = sosConfigBean3 != null ? sosConfigBean3.getStart_dnd_1() : null;
                deviceCareManagerDndActivity3.showOpenTimePicker(1);
                return;
            case 3:
                DeviceCareManagerDndActivity deviceCareManagerDndActivity4 = this.activity;
                SosConfigBean sosConfigBean4 = deviceCareManagerDndActivity4.sosConfig;
                deviceCareManagerDndActivity4.defaultTime = sosConfigBean4 != null ? sosConfigBean4.getEnd_dnd_1() : null;
                // The end of period 1 uses 10 + 1 = 11.
                deviceCareManagerDndActivity4.showCloseTimePicker(11);
                return;
            case 4:
                DeviceCareManagerDndActivity deviceCareManagerDndActivity5 = this.activity;
                SosConfigBean sosConfigBean5 = deviceCareManagerDndActivity5.sosConfig;
                deviceCareManagerDndActivity5.defaultTime = sosConfigBean5 != null ? sosConfigBean5.getStart_dnd_2() : null;
                deviceCareManagerDndActivity5.showOpenTimePicker(2);
                return;
            // This covers mode 5 and any unexpected mode, all treated as the end of period 2 (10 +
            // 2 = 12).
            default:
                DeviceCareManagerDndActivity deviceCareManagerDndActivity6 = this.activity;
                SosConfigBean sosConfigBean6 = deviceCareManagerDndActivity6.sosConfig;
                deviceCareManagerDndActivity6.defaultTime = sosConfigBean6 != null ? sosConfigBean6.getEnd_dnd_2() : null;
                deviceCareManagerDndActivity6.showCloseTimePicker(12);
                return;
        }
    }
}
