/*
 * Dialog button handler that closes the given activity. With type 0 it first sends the user to
 * re-login; with any other type it only finishes the activity. The clicked button index is
 * ignored, so every button of the dialog does the same thing.
 */
package app.listener2;

import android.app.Activity;
import android.content.DialogInterface;

import zhy.iot.base.BaseBindingActivity;
import app.iot.login.LoginActivity;

public final class ActivityFinishClickListener implements DialogInterface.OnClickListener
{

    public final int type;
    public final BaseBindingActivity activity;

    public ActivityFinishClickListener(BaseBindingActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

        BaseBindingActivity activity;
        switch(this.type) {

        // Re-login is started from the activity before finish() is called, while the activity is
        // still a live context.
        case 0:
            activity = this.activity;
            BaseBindingActivity.Companion companion = BaseBindingActivity.Companion;
            Activity activity2 = activity;
            LoginActivity.launcher.getClass();
            LoginActivity.Launcher.startReLogin(activity2);
            activity2.finish();
            break;

        default:
            activity = this.activity;
            BaseBindingActivity.Companion companion2 = BaseBindingActivity.Companion;
            activity.finish();
            break;

        }
    }
}
