/*
 * Turns selections on the night-light screen into hex command strings for the activity's
 * sendCommand, then updates the matching label. Item clicks on the preset list send the chosen
 * preset's colour temperature and brightness. Picker selections use the type: 1 sets the start
 * time, 2 the end time, 3 the delay, and any other value the mode. The mode branch also stores its
 * command on the device's ProtocolBean before sending it.
 */
package app.iot.activity;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;

import zhy.iot.AppLinkUtils;
import zhy.iot.bean.DeviceBean;
import zhy.iot.bean.LightCwPresetBean;
import zhy.iot.bean.ProtocolBean;

/**
 * One class serves both adapter item clicks and picker selections. Only onOptionsSelect reads
 * type, and onItemClick behaves the same for every instance.
 */
public final class DeviceNightLightListener implements BaseQuickAdapter.OnItemClickListener, OnOptionsSelectListener {
    public final int type;
    public final DeviceNightLightActivity activity;

    public DeviceNightLightListener(DeviceNightLightActivity deviceNightLightActivity, int type) {
        this.type = type;
        this.activity = deviceNightLightActivity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        DeviceNightLightActivity deviceNightLightActivity = this.activity;
        // position indexes cwPresets directly, so the list must match the adapter's order; an
        // index past its end throws IndexOutOfBoundsException.
        ArrayList cwPresets = deviceNightLightActivity.cwPresets;
        // Colour temperature and brightness are inserted exactly as the bean returns them, with no
        // padding or conversion here.
        deviceNightLightActivity.sendCommand("02050100EEEE00" + ((LightCwPresetBean) cwPresets.get(position)).getColor_temp()
                + ((LightCwPresetBean) cwPresets.get(position)).getBrightness() + "EEEEEE00F2");
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View view) {
        int type = this.type;
        DeviceNightLightActivity deviceNightLightActivity = this.activity;
        switch (type) {
            case 1:
                DeviceNightLightActivity.Companion companion = DeviceNightLightActivity.Companion;
                // options1 goes through toHexByteUpper and then parseHexByte before insertion.
                // Type 1 puts the value in the first slot after "02070100" and EE in the second;
                // type 2 swaps them. The label is taken from timeOptions at the same index, so
                // that list must follow the picker's order.
                deviceNightLightActivity.sendCommand("02070100" + AppLinkUtils.parseHexByte(AppLinkUtils.toHexByteUpper(options1)) + "EE00000000000000F2");
                deviceNightLightActivity.getBinding().tvStartTime.setText((CharSequence) deviceNightLightActivity.timeOptions.get(options1));
                return;
            case 2:
                DeviceNightLightActivity.Companion companion2 = DeviceNightLightActivity.Companion;
                deviceNightLightActivity.sendCommand("02070100EE" + AppLinkUtils.parseHexByte(AppLinkUtils.toHexByteUpper(options1)) + "00000000000000F2");
                deviceNightLightActivity.getBinding().tvEndTime.setText((CharSequence) deviceNightLightActivity.timeOptions.get(options1));
                return;
            case 3:
                LinkedHashMap delayLabels = deviceNightLightActivity.delayLabels;
                // Keys of the LinkedHashMap keep insertion order, so options1 selects the key at
                // that position. The key is inserted into the command as it is, and its mapped
                // value becomes the label.
                String str = (String) kotlin.collections.CollectionsKt.toMutableList((Collection) delayLabels.keySet()).get(options1);
                deviceNightLightActivity.sendCommand("02080100000000000000" + str + "00F2");
                deviceNightLightActivity.getBinding().tvDelay.setText((CharSequence) delayLabels.get(str));
                return;
            default:
                DeviceNightLightActivity.Companion companion3 = DeviceNightLightActivity.Companion;
                String mode;
                // Indexes 0 to 6 are converted by toHexByteUpper. From 7 on, a_2.concatInt receives
                // options1 - 7 and "1", so options1 9 passes 2.
                if (options1 <= 6) {
                    mode = AppLinkUtils.toHexByteUpper(options1);
                } else {
                    mode = android.support.v4.media.ExpressionHelpers.concatInt(options1 - 7, "1");
                }
                String concat = android.support.v4.media.ExpressionHelpers.concatThreeStrings("020601000000000000", mode, "000000F2");
                DeviceBean deviceBean = deviceNightLightActivity.deviceBean;
                if (deviceBean != null) {
                    ProtocolBean protocolBean = deviceBean.getProtocolBean();
                    // The ProtocolBean is updated only when both deviceBean and its ProtocolBean
                    // exist, but the command is sent regardless.
                    if (protocolBean != null) {
                        protocolBean.setData(concat);
                    }
                }
                deviceNightLightActivity.sendCommand(concat);
                // mode is also the key into modeLabels, so that map needs keys in the exact form
                // each branch above produces.
                deviceNightLightActivity.getBinding().tvMode.setText((CharSequence) deviceNightLightActivity.modeLabels.get(mode));
                return;
        }
    }
}
