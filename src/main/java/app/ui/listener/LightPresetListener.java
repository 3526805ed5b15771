/*
 * Updates one RGB preset's brightness from a tick seek bar. While the bar is dragged, the row
 * shows the percentage; on release, the value is stored on the preset and the adapter class is
 * asked to send the preset command.
 */
package app.ui.listener;

import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.chad.library.adapter.base.BaseViewHolder;
import com.warkiz.tickseekbar.TickSeekBar;

import zhy.iot.AppLinkUtils;
import zhy.iot.R;
import zhy.iot.adapter.LightRgbPresetAdapter;
import zhy.iot.bean.LightRgbPresetBean;

/**
 *@Describe: 调光设备预设值滑动监听回调
 */
public final class LightPresetListener implements OnSeekChangeListener{

    public final BaseViewHolder holder;
    public final LightRgbPresetBean preset;
    public final LightRgbPresetAdapter adapter;

    public LightPresetListener(BaseViewHolder holder, LightRgbPresetBean preset, LightRgbPresetAdapter adapter) {
        this.holder = holder;
        this.preset = preset;
        this.adapter = adapter;
    }

    @Override
    public void onSeeking(SeekParams value) {
        // Skips a null SeekParams. The label shows the raw progress, so 40 is shown as 40%.
        if (value != null){
            int progress = value.progress;
            holder.setText(R.id.tv_light_data,progress+"%");
        }
    }

    @Override
    public void onStopTrackingTouch(TickSeekBar seekBar) {
        int progress = seekBar.getProgress();
        // Unlike the device listeners, no offset is added: the progress is stored and sent as it
        // is.
        preset.setBrightness(AppLinkUtils.toHexByteUpper(progress));
        LightRgbPresetAdapter.sendRgbPresetCommand(adapter, AppLinkUtils.toHexByteUpper(progress));
    }

    @Override
    public void onStartTrackingTouch(TickSeekBar seekBar) {
    }
}
