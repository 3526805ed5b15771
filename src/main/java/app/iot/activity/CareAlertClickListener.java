/*
 * Handles a button in a care alert dialog. Whatever the type or button, it sets the bean's alert
 * state to 0 and posts that same bean on the LiveEventBus "CareAlert" channel, so observers of
 * that key receive it.
 */
package app.iot.activity;

import android.content.DialogInterface;

import eventbus.LiveEventBus;
import zhy.iot.bean.CareAlertBean;

public final class CareAlertClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final CareAlertBean bean;

    public CareAlertClickListener(CareAlertBean careAlertBean, int i) {
        this.type = i;
        this.bean = careAlertBean;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int type = this.type;
        CareAlertBean bean = this.bean;
        switch (type) {
            case 0:
                // The state is set before posting, so subscribers already see 0 on the object they
                // receive.
                bean.setAlertState(0);
                LiveEventBus.Holder.INSTANCE.get("CareAlert").post(bean);
                return;
            default:
                bean.setAlertState(0);
                LiveEventBus.Holder.INSTANCE.get("CareAlert").post(bean);
                return;
        }
    }
}
