/*
 * Time picker callback for the scene time range screen. Type 0 writes the picked time into the
 * start field, and any other type writes it into the end field. Both use the HH:mm pattern.
 */
package app.iot.activity;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.utils.DateUtils;

import java.util.Date;

import zhy.iot.base.BaseBindingActivity;
import zhy.iot.databinding.ActivitySceneDiyTimeBinding;

public final class NetSceneTimeSelectListener implements OnTimeSelectListener {
    public final int type;
    public final NetSceneTimeRangeActivity activity;

    public NetSceneTimeSelectListener(NetSceneTimeRangeActivity netSceneTimeRangeActivity, int i) {
        this.type = i;
        this.activity = netSceneTimeRangeActivity;
    }

    @Override // com.bigkoo.pickerview.listener.OnTimeSelectListener
    public final void onTimeSelect(Date date, View view) {
        int type = this.type;
        // The activity is only used for its binding, which is cast to ActivitySceneDiyTimeBinding,
        // so it must be inflated from that layout.
        BaseBindingActivity activity = this.activity;
        switch (type) {
            case 0:
                NetSceneTimeRangeActivity.Companion companion = NetSceneTimeRangeActivity.Companion;
                ((ActivitySceneDiyTimeBinding) activity.getBinding()).tvStartTime.setText(DateUtils.format("HH:mm", date));
                return;
            default:
                NetSceneTimeRangeActivity.Companion companion2 = NetSceneTimeRangeActivity.Companion;
                ((ActivitySceneDiyTimeBinding) activity.getBinding()).tvEndTime.setText(DateUtils.format("HH:mm", date));
                return;
        }
    }
}
