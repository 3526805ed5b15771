/*
 * Click handler for one tip inside DeviceCarePlayActivity's careTipDialog, chosen by which. 0
 * opens DeviceCareContactSosActivity, 1 opens DeviceCareManagerAiActivity, 2 opens
 * DeviceCareContactActivity, and any other value opens DeviceCareManagerActivity, each with the
 * host's deviceBean. After navigating, it stores a per-device ShowCareTipN_ flag through SpUtils
 * and hides its own tip layout. When the three other tip layouts are already gone, it also
 * dismisses the dialog.
 */
package app.iot.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.utils.SpUtils;

import zhy.iot.bean.DeviceBean;

public final class DeviceCarePlayTipClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; values other than 0, 1 or 2 all take the default branch.
     */
    public final int which;
    public final DeviceCarePlayActivity activity;
    /**
     * This listener's own tip, which it hides. The next three fields are the other tips, whose
     * visibility decides when the dialog closes.
     */
    public final RelativeLayout tipLayout;
    public final RelativeLayout firstLayout;
    public final RelativeLayout secondLayout;
    public final RelativeLayout thirdLayout;

    /**
     * Arguments arrive as host, own tip, the three other tips, and finally which.
     */
    public DeviceCarePlayTipClickListener(DeviceCarePlayActivity deviceCarePlayActivity, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, int i) {
        this.which = i;
        this.activity = deviceCarePlayActivity;
        this.tipLayout = relativeLayout;
        this.firstLayout = relativeLayout2;
        this.secondLayout = relativeLayout3;
        this.thirdLayout = relativeLayout4;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.which;
        RelativeLayout relativeLayout = this.thirdLayout;
        RelativeLayout relativeLayout2 = this.secondLayout;
        RelativeLayout relativeLayout3 = this.firstLayout;
        RelativeLayout relativeLayout4 = this.tipLayout;
        DeviceCarePlayActivity host = this.activity;
        switch (i) {
            case 0:
                DeviceBean deviceBean = host.deviceBean;
                DeviceCareContactSosActivity.start(host, deviceBean);
                DeviceBean deviceBean2 = host.deviceBean;
                // String concatenation turns a null bean or id into the text null. A device with
                // id 7 stores ShowCareTip1_7, while a missing bean stores ShowCareTip1_null, which
                // every bean-less device shares.
                SpUtils.putValue(null, "ShowCareTip1_" + (deviceBean2 != null ? deviceBean2.getId() : null), Boolean.TRUE);
                relativeLayout4.setVisibility(View.GONE);
                // the dialog closes once every tip has been hidden
                if (relativeLayout3.getVisibility() == View.GONE && relativeLayout2.getVisibility() == View.GONE && relativeLayout.getVisibility() == View.GONE) {
                    AlertDialog appCompatDialog = host.careTipDialog;
                    // With no dialog on the host, only the layout is hidden and the click ends.
                    if (appCompatDialog != null) {
                        appCompatDialog.dismiss();
                        return;
                    }
                    return;
                }
                return;
            // Unlike case 0 and case 2, this case builds the Intent itself and puts the bean under
            // the DEVICE_BEAN extra.
            case 1:
                DeviceBean deviceBean3 = host.deviceBean;
                Intent intent = new Intent(host, DeviceCareManagerAiActivity.class);
                intent.putExtra("DEVICE_BEAN", deviceBean3);
                host.startActivity(intent);
                DeviceBean deviceBean4 = host.deviceBean;
                SpUtils.putValue(null, "ShowCareTip2_" + (deviceBean4 != null ? deviceBean4.getId() : null), Boolean.TRUE);
                relativeLayout4.setVisibility(View.GONE);
                if (relativeLayout3.getVisibility() == View.GONE && relativeLayout2.getVisibility() == View.GONE && relativeLayout.getVisibility() == View.GONE) {
                    AlertDialog appCompatDialog2 = host.careTipDialog;
                    if (appCompatDialog2 != null) {
                        appCompatDialog2.dismiss();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                DeviceBean deviceBean5 = host.deviceBean;
                // This branch opens the screen through the companion Starter, not a static start
                // method.
                DeviceCareContactActivity.Starter.start(host, deviceBean5);
                DeviceBean deviceBean6 = host.deviceBean;
                SpUtils.putValue(null, "ShowCareTip3_" + (deviceBean6 != null ? deviceBean6.getId() : null), Boolean.TRUE);
                relativeLayout4.setVisibility(View.GONE);
                if (relativeLayout3.getVisibility() == View.GONE && relativeLayout2.getVisibility() == View.GONE && relativeLayout.getVisibility() == View.GONE) {
                    AlertDialog appCompatDialog3 = host.careTipDialog;
                    if (appCompatDialog3 != null) {
                        appCompatDialog3.dismiss();
                        return;
                    }
                    return;
                }
                return;
            // Any which outside 0, 1 and 2 lands here and writes the ShowCareTip4_ key, so extra
            // listeners share this tip's flag.
            default:
                DeviceBean deviceBean7 = host.deviceBean;
                Intent intent2 = new Intent(host, DeviceCareManagerActivity.class);
                intent2.putExtra("DEVICE_BEAN", deviceBean7);
                host.startActivity(intent2);
                DeviceBean deviceBean8 = host.deviceBean;
                SpUtils.putValue(null, "ShowCareTip4_" + (deviceBean8 != null ? deviceBean8.getId() : null), Boolean.TRUE);
                relativeLayout4.setVisibility(View.GONE);
                if (relativeLayout3.getVisibility() == View.GONE && relativeLayout2.getVisibility() == View.GONE && relativeLayout.getVisibility() == View.GONE) {
                    AlertDialog appCompatDialog4 = host.careTipDialog;
                    if (appCompatDialog4 != null) {
                        appCompatDialog4.dismiss();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
