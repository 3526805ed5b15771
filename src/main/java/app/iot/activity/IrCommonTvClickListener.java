/*
 * Opens one of the IR TV remote screen's two dialogs: index 0 shows the number-pad dialog already
 * held by the host, and any other index shows the dialog returned by getKeyDialog.
 */
package app.iot.activity;

import android.view.View;

public final class IrCommonTvClickListener implements View.OnClickListener {
    public final int which;
    public final IrCommonTvActivity activity;

    public IrCommonTvClickListener(IrCommonTvActivity irCommonTvActivity, int i) {
        this.which = i;
        this.activity = irCommonTvActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.which;
        IrCommonTvActivity host = this.activity;
        switch (i) {
            case 0:
                IrCommonTvActivity.Launcher launcher = IrCommonTvActivity.companion;
                host.mNumberDialog.show();
                return;
            default:
                IrCommonTvActivity.Launcher launcher2 = IrCommonTvActivity.companion;
                host.getKeyDialog().show();
                return;
        }
    }
}
