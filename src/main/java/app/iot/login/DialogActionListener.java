/*
 * Dialog button handler that closes one of several login-flow screens, chosen by an action code
 * fixed at construction. On click, the stored activity is cast to the screen type that the code
 * selects, so pairing a code with the wrong screen throws ClassCastException. The which argument
 * is ignored, so every button of the dialog behaves the same.
 */
package app.iot.login;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import zhy.iot.base.BaseBindingActivity;
import zhy.iot.SocketManager;

public final class DialogActionListener implements DialogInterface.OnClickListener {

    private final BaseBindingActivity activity;
    // 0 -> BindPhoneOrEmail2Activity
    // 1 -> Forget2Activity
    // 2 -> LoginActivity 退出应用
    // 3 -> Register2Activity
    // other -> ResetPwd2Activity
    private final int action;

    public DialogActionListener(BaseBindingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Cases 1 and 3 open LoginActivity before finishing, while case 0 and the default only
        // finish the current screen.
        switch (this.action) {

            case 0: {

                BindPhoneOrEmail2Activity activity = (BindPhoneOrEmail2Activity) this.activity;
                BindPhoneOrEmail2Activity.Companion companion = BindPhoneOrEmail2Activity.Companion;
                activity.finish();
                break;
            }

            case 1: {

                Forget2Activity activity = (Forget2Activity) this.activity;
                int defaultState = Forget2Activity.defaultState;
                activity.startActivity(new Intent(activity, LoginActivity.class));
                activity.finish();
                break;
            }

            case 2: {

                Activity activity = (LoginActivity) this.activity;
                LoginActivity.Launcher launcher = LoginActivity.launcher;

                // Resets the shared sender state to 0 before the activity finishes and
                // System.exit(0) ends the whole process.
                SocketManager.sender.setState(0);

                activity.finish();
                System.exit(0);
                break;
            }

            case 3: {

                Register2Activity activity = (Register2Activity) this.activity;
                Register2Activity.Companion companion = Register2Activity.Companion;
                activity.startActivity(new Intent(activity, LoginActivity.class));
                activity.finish();
                break;
            }

            // Any code other than 0 to 3 lands here, so an out-of-range action is still cast to
            // ResetPwd2Activity.
            default: {

                ResetPwd2Activity activity = (ResetPwd2Activity) this.activity;
                ResetPwd2Activity.Companion companion = ResetPwd2Activity.Companion;
                activity.finish();
                break;
            }
        }
    }
}
