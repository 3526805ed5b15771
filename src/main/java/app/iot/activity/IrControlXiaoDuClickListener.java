/*
 * Handles taps on an infrared air-conditioner control screen. Types 0 and 1 set the key code to
 * "0" and the power field on irAc, then send a single "switch" attribute. Type 2, type 3 and any
 * other value each build a one-column options picker: a mode list, a speed list, or a list with
 * close, horizontal and vertical entries. The picker's selection is handed to a
 * XiaoDuSelectListener bound to the same activity.
 */
package app.iot.activity;

import android.view.View;

import com.bigkoo.pickerview.view.OptionsPickerView;

import com.utils.PickerBuilders;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import zhy.iot.R;

public final class IrControlXiaoDuClickListener implements View.OnClickListener {
    public final int type;
    public final IrControlXiaoDuActivity activity;

    public IrControlXiaoDuClickListener(IrControlXiaoDuActivity irControlXiaoDuActivity, int type) {
        this.type = type;
        this.activity = irControlXiaoDuActivity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        IrControlXiaoDuActivity irControlXiaoDuActivity = this.activity;
        switch (type) {
            case 0:
                // The values pair up in reverse: power "0" goes with switch "1" here, and power
                // "1" goes with switch "0" in case 1.
                irControlXiaoDuActivity.irAc.setKeyCode("0");
                irControlXiaoDuActivity.irAc.setPower("0");
                // A single Pair makes a one-entry map, so only the switch attribute is sent.
                irControlXiaoDuActivity.sendAttrs(MapsKt.mapOf(new Pair<>("switch", "1")));
                return;
            case 1:
                irControlXiaoDuActivity.irAc.setKeyCode("0");
                irControlXiaoDuActivity.irAc.setPower("1");
                irControlXiaoDuActivity.sendAttrs(MapsKt.mapOf(new Pair<>("switch", "0")));
                return;
            case 2: {
                // Each entry's index is its position in the list, so picking the heat entry gives
                // options1 = 1 and picking auto gives 4.
                ArrayList list = CollectionsKt.arrayListOf(new String[]{irControlXiaoDuActivity.getString(R.string.ir_ac_mode_cool), irControlXiaoDuActivity.getString(R.string.ir_ac_mode_heat), irControlXiaoDuActivity.getString(R.string.ir_ac_mode_dehumidity), irControlXiaoDuActivity.getString(R.string.ir_ac_mode_fan), irControlXiaoDuActivity.getString(R.string.ir_ac_mode_auto)});
                // The listener id here is 2, which matches this branch. Case 3 uses 3, but the
                // default branch uses 1, so the listener id does not always equal the branch type.
                OptionsPickerView build = PickerBuilders.createOptionsPicker(irControlXiaoDuActivity, new XiaoDuSelectListener(irControlXiaoDuActivity, 2)).build();
                // build is checked before each call. If it is null, nothing is shown and the tap
                // has no effect.
                if (build != null) {
                    build.setTitleText(irControlXiaoDuActivity.getString(R.string.ir_ac_mode));
                }
                if (build != null) {
                    build.setPicker(list);
                }
                if (build != null) {
                    build.show();
                }
                return;
            }
            case 3: {
                // Index 0 is the close entry, indexes 1 to 5 are the literal speeds "1" to "5",
                // and index 6 is auto. For example, choosing "3" gives options1 = 3.
                ArrayList list = CollectionsKt.arrayListOf(new String[]{irControlXiaoDuActivity.getString(R.string.close), "1", "2", "3", "4", "5", irControlXiaoDuActivity.getString(R.string.ir_ac_speed_auto)});
                OptionsPickerView build = PickerBuilders.createOptionsPicker(irControlXiaoDuActivity, new XiaoDuSelectListener(irControlXiaoDuActivity, 3)).build();
                if (build != null) {
                    build.setTitleText(irControlXiaoDuActivity.getString(R.string.ir_ac_speed));
                }
                if (build != null) {
                    build.setPicker(list);
                }
                if (build != null) {
                    build.show();
                }
                return;
            }
            default: {
                // Three entries: close at index 0, horizontal at 1 and vertical at 2.
                ArrayList list = CollectionsKt.arrayListOf(new String[]{irControlXiaoDuActivity.getString(R.string.close), irControlXiaoDuActivity.getString(R.string.ir_ac_mode_fan_horizontal), irControlXiaoDuActivity.getString(R.string.ir_ac_mode_fan_vertical)});
                OptionsPickerView build = PickerBuilders.createOptionsPicker(irControlXiaoDuActivity, new XiaoDuSelectListener(irControlXiaoDuActivity, 1)).build();
                if (build != null) {
                    // The title reuses the ir_ac_speed string, the same one the speed picker
                    // shows.
                    build.setTitleText(irControlXiaoDuActivity.getString(R.string.ir_ac_speed));
                }
                if (build != null) {
                    build.setPicker(list);
                }
                if (build != null) {
                    build.show();
                }
                return;
            }
        }
    }
}
