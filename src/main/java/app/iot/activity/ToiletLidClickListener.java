/*
 * Dispatches taps on the toilet lid activity by action number, and most actions end in a call to
 * the activity's uploadSetting. Action 0 only resizes the seat panel. Actions 2 to 4 flip a flag
 * on the activity and build a ten-character setting from the new state. Actions 6 to 8 open option
 * pickers whose choice goes to a ToiletLidOptionsListener. Actions 9 and up first call
 * showNotSeatWarning. The flags live on the activity and are shared with the rest of the screen,
 * so each click changes that state and the upload carries the state after the flip.
 */
package app.iot.activity;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.view.OptionsPickerView;

import com.utils.DensityUtils;
import com.utils.PickerBuilders;

import zhy.iot.R;

/**
 * Click handlers of the toilet lid screen; {@code actionId} selects which control was tapped.
 */
public final class ToiletLidClickListener implements View.OnClickListener {
    public final int actionId;
    public final DeviceToiletLidActivity toiletLidActivity;

    public ToiletLidClickListener(DeviceToiletLidActivity deviceToiletLidActivity, int i) {
        this.actionId = i;
        this.toiletLidActivity = deviceToiletLidActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DeviceToiletLidActivity deviceToiletLidActivity = this.toiletLidActivity;
        switch (this.actionId) {
            case 0:
                DeviceToiletLidActivity.Companion companion = DeviceToiletLidActivity.Companion;
                ViewGroup.LayoutParams layoutParams = deviceToiletLidActivity.getBinding().e.getLayoutParams();
                // When the panel is expanded, layout e shrinks to 50 dp and five child views are
                // hidden; otherwise it grows to 340 dp and those views are shown.
                if (deviceToiletLidActivity.seatLayoutExpanded) {
                    DensityUtils.INSTANCE.getClass();
                    layoutParams.height = DensityUtils.dpToPx(50.0f); // brief view
                    deviceToiletLidActivity.getBinding().z.setVisibility(View.GONE);
                    deviceToiletLidActivity.getBinding().u.setVisibility(View.GONE);
                    deviceToiletLidActivity.getBinding().q.setVisibility(View.GONE);
                    deviceToiletLidActivity.getBinding().y.setVisibility(View.GONE);
                    deviceToiletLidActivity.getBinding().r.setVisibility(View.GONE);
                } else {
                    DensityUtils.INSTANCE.getClass();
                    layoutParams.height = DensityUtils.dpToPx(340.0f); // expanded view
                    deviceToiletLidActivity.getBinding().z.setVisibility(View.VISIBLE);
                    deviceToiletLidActivity.getBinding().u.setVisibility(View.VISIBLE);
                    deviceToiletLidActivity.getBinding().q.setVisibility(View.VISIBLE);
                    deviceToiletLidActivity.getBinding().y.setVisibility(View.VISIBLE);
                    deviceToiletLidActivity.getBinding().r.setVisibility(View.VISIBLE);
                }
                // Setting the params back is what applies the new height; changing the height
                // field alone does not trigger a relayout.
                deviceToiletLidActivity.getBinding().e.setLayoutParams(layoutParams);
                // The flag flips after the layout change, so the branch above tests the state from
                // before the tap.
                deviceToiletLidActivity.seatLayoutExpanded = !deviceToiletLidActivity.seatLayoutExpanded;
                return;
            case 1:
                DeviceToiletLidActivity.Companion companion2 = DeviceToiletLidActivity.Companion;
                deviceToiletLidActivity.uploadSetting("");
                return;
            case 2:
                // The flag flips first so the command carries the new state. Opening sends "80"
                // plus eight zeros and closing sends "00" plus eight zeros, ten characters either
                // way.
                deviceToiletLidActivity.lidOpened = !deviceToiletLidActivity.lidOpened;
                StringBuilder sb2 = new StringBuilder();
                String lidFlag = deviceToiletLidActivity.lidOpened ? "80" : "00";
                sb2.append(lidFlag);
                sb2.append("00000000");
                deviceToiletLidActivity.uploadSetting(sb2.toString());
                return;
            case 3:
                // Built like the lid setting: on gives "40" plus eight zeros, off gives "00" plus
                // eight zeros.
                deviceToiletLidActivity.seatHeating = !deviceToiletLidActivity.seatHeating;
                StringBuilder sb3 = new StringBuilder();
                String heatingFlag = deviceToiletLidActivity.seatHeating ? "40" : "00";
                sb3.append(heatingFlag);
                sb3.append("00000000");
                deviceToiletLidActivity.uploadSetting(sb3.toString());
                return;
            case 4:
                // Built the same way: on gives "08" plus eight zeros, off gives "00" plus eight
                // zeros.
                deviceToiletLidActivity.deodorantOn = !deviceToiletLidActivity.deodorantOn;
                StringBuilder sb4 = new StringBuilder();
                String deodorantFlag = deviceToiletLidActivity.deodorantOn ? "08" : "00";
                sb4.append(deodorantFlag);
                sb4.append("00000000");
                deviceToiletLidActivity.uploadSetting(sb4.toString());
                return;
            case 5:
                DeviceToiletLidActivity.Companion companion6 = DeviceToiletLidActivity.Companion;
                deviceToiletLidActivity.uploadSetting("");
                return;
            case 6:
                DeviceToiletLidActivity.Companion companion7 = DeviceToiletLidActivity.Companion;
                PickerBuilders pickerBuilders = PickerBuilders.INSTANCE;
                // The listener gets the activity and code 0; actions 7 and 8 pass codes 2 and 1.
                // Each picker takes its title and its options list from the activity as written in
                // its case.
                ToiletLidOptionsListener optionsListener = new ToiletLidOptionsListener(deviceToiletLidActivity, 0);
                pickerBuilders.getClass();
                OptionsPickerView optionsPickerViewBuild = PickerBuilders.createOptionsPicker(deviceToiletLidActivity, optionsListener).build();
                // The three null checks mean a null picker shows nothing, and the click then has
                // no other effect.
                if (optionsPickerViewBuild != null) {
                    optionsPickerViewBuild.setTitleText(deviceToiletLidActivity.getString(R.string.water_temperature_set));
                }
                if (optionsPickerViewBuild != null) {
                    optionsPickerViewBuild.setPicker(deviceToiletLidActivity.seatTempOptions);
                }
                if (optionsPickerViewBuild != null) {
                    optionsPickerViewBuild.show();
                    return;
                }
                return;
            case 7:
                DeviceToiletLidActivity.Companion companion8 = DeviceToiletLidActivity.Companion;
                PickerBuilders pickerBuilders2 = PickerBuilders.INSTANCE;
                ToiletLidOptionsListener optionsListener2 = new ToiletLidOptionsListener(deviceToiletLidActivity, 2);
                pickerBuilders2.getClass();
                OptionsPickerView optionsPickerViewBuild2 = PickerBuilders.createOptionsPicker(deviceToiletLidActivity, optionsListener2).build();
                if (optionsPickerViewBuild2 != null) {
                    optionsPickerViewBuild2.setTitleText(deviceToiletLidActivity.getString(R.string.seat_temperature_set));
                }
                if (optionsPickerViewBuild2 != null) {
                    optionsPickerViewBuild2.setPicker(deviceToiletLidActivity.waterTempOptions);
                }
                if (optionsPickerViewBuild2 != null) {
                    optionsPickerViewBuild2.show();
                    return;
                }
                return;
            case 8:
                DeviceToiletLidActivity.Companion companion9 = DeviceToiletLidActivity.Companion;
                PickerBuilders pickerBuilders3 = PickerBuilders.INSTANCE;
                ToiletLidOptionsListener optionsListener3 = new ToiletLidOptionsListener(deviceToiletLidActivity, 1);
                pickerBuilders3.getClass();
                OptionsPickerView optionsPickerViewBuild3 = PickerBuilders.createOptionsPicker(deviceToiletLidActivity, optionsListener3).build();
                if (optionsPickerViewBuild3 != null) {
                    optionsPickerViewBuild3.setTitleText(deviceToiletLidActivity.getString(R.string.wind_temperature_set));
                }
                if (optionsPickerViewBuild3 != null) {
                    optionsPickerViewBuild3.setPicker(deviceToiletLidActivity.windTempOptions);
                }
                if (optionsPickerViewBuild3 != null) {
                    optionsPickerViewBuild3.show();
                    return;
                }
                return;
            case 9:
                DeviceToiletLidActivity.Companion companion10 = DeviceToiletLidActivity.Companion;
                // Wash actions 9 to 11 first call showNotSeatWarning and then upload. The branch
                // depends on whether washMode already equals that action's mode (1, 2 or 3), so
                // tapping the active mode takes the first branch.
                deviceToiletLidActivity.showNotSeatWarning();
                if (deviceToiletLidActivity.washMode == 1) {
                    deviceToiletLidActivity.uploadSetting("");
                    return;
                }
                deviceToiletLidActivity.uploadSetting("");
                return;
            case 10:
                DeviceToiletLidActivity.Companion companion11 = DeviceToiletLidActivity.Companion;
                deviceToiletLidActivity.showNotSeatWarning();
                if (deviceToiletLidActivity.washMode == 2) {
                    deviceToiletLidActivity.uploadSetting("");
                    return;
                }
                deviceToiletLidActivity.uploadSetting("");
                return;
            case 11:
                DeviceToiletLidActivity.Companion companion12 = DeviceToiletLidActivity.Companion;
                deviceToiletLidActivity.showNotSeatWarning();
                if (deviceToiletLidActivity.washMode == 3) {
                    deviceToiletLidActivity.uploadSetting("");
                    return;
                }
                deviceToiletLidActivity.uploadSetting("");
                return;
            case 12:
                DeviceToiletLidActivity.Companion companion13 = DeviceToiletLidActivity.Companion;
                deviceToiletLidActivity.showNotSeatWarning();
                // Massage flips its flag, then tints icon i green when on or clears the tint when
                // off, and uploads in both cases.
                deviceToiletLidActivity.massageActive = !deviceToiletLidActivity.massageActive;
                if (deviceToiletLidActivity.massageActive) {
                    // ColorStateList.valueOf makes a single-color tint that applies in every view
                    // state.
                    deviceToiletLidActivity.getBinding().i.setImageTintList(ColorStateList.valueOf(deviceToiletLidActivity.getResources().getColor(R.color.green)));
                    deviceToiletLidActivity.uploadSetting("");
                    return;
                }
                // A null tint list removes the tint, so the icon shows its own colors again.
                deviceToiletLidActivity.getBinding().i.setImageTintList(null);
                deviceToiletLidActivity.uploadSetting("");
                return;
            default:
                DeviceToiletLidActivity.Companion companion14 = DeviceToiletLidActivity.Companion;
                // Any action number above 12 lands here and acts as the drying toggle, which works
                // like massage but on icon j.
                deviceToiletLidActivity.showNotSeatWarning();
                deviceToiletLidActivity.dryingActive = !deviceToiletLidActivity.dryingActive;
                if (deviceToiletLidActivity.dryingActive) {
                    deviceToiletLidActivity.getBinding().j.setImageTintList(ColorStateList.valueOf(deviceToiletLidActivity.getResources().getColor(R.color.green)));
                    deviceToiletLidActivity.uploadSetting("");
                    return;
                }
                deviceToiletLidActivity.getBinding().j.setImageTintList(null);
                deviceToiletLidActivity.uploadSetting("");
                return;
        }
    }
}
