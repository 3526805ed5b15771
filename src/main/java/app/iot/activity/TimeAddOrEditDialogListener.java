/*
 * Answers the option dialogs of TimeAddOrEditActivity, with the behavior fixed by the type given
 * at construction. Types 0 and 1 turn the clicked index into the activity's status and the
 * tvAction label. Type 0 offers R.string.defend and undefend, and type 1 offers open and close.
 * Any other type deletes the activity's timer.
 */
package app.iot.activity;

import android.content.DialogInterface;

import zhy.iot.R;
import zhy.iot.bean.DeviceTimeBean;

public final class TimeAddOrEditDialogListener implements DialogInterface.OnClickListener {

    public final int type;
    public final TimeAddOrEditActivity activity;

    public TimeAddOrEditDialogListener(TimeAddOrEditActivity timeAddOrEditActivity, int i) {
        this.type = i;
        this.activity = timeAddOrEditActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                TimeAddOrEditActivity this$0 = this.activity;
                TimeAddOrEditActivity.Launcher launcher = TimeAddOrEditActivity.launcher;
                // Index 0 gives status "01" with the defend label and index 1 gives "02" with
                // undefend. Any other index changes nothing.
                if (i == 0) {
                    this$0.status = "01";
                    this$0.getBinding().tvAction.setText(this$0.getString(R.string.defend));
                    return;
                } else if (i != 1) {
                    return;
                } else {
                    this$0.status = "02";
                    this$0.getBinding().tvAction.setText(this$0.getString(R.string.undefend));
                    return;
                }
            case 1:
                TimeAddOrEditActivity this$02 = this.activity;
                TimeAddOrEditActivity.Launcher launcher2 = TimeAddOrEditActivity.launcher;
                if (i == 0) {
                    // Both open and close set status to an empty string, so here only the label
                    // differs between them.
                    this$02.status = "";
                    this$02.getBinding().tvAction.setText(this$02.getString(R.string.open));
                    return;
                } else if (i != 1) {
                    return;
                } else {
                    this$02.status = "";
                    this$02.getBinding().tvAction.setText(this$02.getString(R.string.close));
                    return;
                }
            default:
                TimeAddOrEditActivity this$03 = this.activity;
                DeviceTimeBean deviceTimeBean = this$03.timeBean;
                // With no timeBean, deleteTimer receives null.
                this$03.deleteTimer(deviceTimeBean != null ? deviceTimeBean.getId() : null);
                return;
        }
    }
}
