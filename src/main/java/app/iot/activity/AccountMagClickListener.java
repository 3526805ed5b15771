/*
 * Routes taps on the account management screen by the type fixed at construction. Type 0 counts
 * taps on the activity's shared counter and opens the project account login screen once the count
 * passes five. Type 1 closes the screen when a user id is present, and otherwise launches re-login
 * first. Type 2 and every other value log out, launch re-login and close the screen.
 */
package app.iot.activity;

import android.content.Intent;
import android.view.View;

import com.utils.DoubleClickChecker;
import zhy.iot.base.BaseApplication;
import app.iot.login.LoginActivity;

/**
 * Each instance serves one view, and its type is final, so a view's action cannot change after the
 * listener is built.
 */
public final class AccountMagClickListener implements View.OnClickListener {
    public final int type;
    public final AccountMagActivity activity;

    public AccountMagClickListener(AccountMagActivity accountMagActivity, int type) {
        this.type = type;
        this.activity = accountMagActivity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        AccountMagActivity accountMagActivity = this.activity;
        switch (type) {
            // The sixth tap raises counter to 6, the first value above 5. This branch never resets
            // counter, so every later tap that passes the fast-click check opens the login screen
            // again.
            case 0:
                int count = accountMagActivity.counter + 1;
                accountMagActivity.counter = count;
                if (count > 5) {
                    DoubleClickChecker.INSTANCE.getClass();
                    // The login screen opens only when isFastDoubleClick returns false; otherwise
                    // the tap is dropped, but counter has already been incremented.
                    if (!DoubleClickChecker.isFastDoubleClick()) {
                        ProjectAccountLoginActivity.Companion.getClass();
                        accountMagActivity.startActivity(new Intent(accountMagActivity, ProjectAccountLoginActivity.class));
                        return;
                    }
                    return;
                }
                return;
            case 1:
                int stable = AccountMagActivity.$stable;
                BaseApplication.Companion.getClass();
                String userId = BaseApplication.getUserId();
                // A null id and an empty id both take the re-login path. finish runs in both
                // branches, so the screen closes either way.
                if (userId != null && userId.length() != 0) {
                    accountMagActivity.finish();
                } else {
                    LoginActivity.launcher.getClass();
                    LoginActivity.Launcher.startReLogin(accountMagActivity);
                    accountMagActivity.finish();
                }
                return;
            case 2:
                int stable2 = AccountMagActivity.$stable;
                BaseApplication.Companion.getClass();
                BaseApplication.logout();
                LoginActivity.launcher.getClass();
                LoginActivity.Launcher.startReLogin(accountMagActivity);
                accountMagActivity.finish();
                return;
            default:
                // Any type other than 0, 1 or 2 falls through to the same logout, re-login and
                // finish sequence as type 2.
                int stable3 = AccountMagActivity.$stable;
                BaseApplication.Companion.getClass();
                BaseApplication.logout();
                LoginActivity.launcher.getClass();
                LoginActivity.Launcher.startReLogin(accountMagActivity);
                accountMagActivity.finish();
                return;
        }
    }
}
