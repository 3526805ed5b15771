/*
 * Handles taps on the project account management screen, chosen by the mode fixed at construction.
 * Mode 0 opens the project account sign-in screen. Any other mode leaves project mode by clearing
 * its stored flag and token, logs out of the application, starts the re-login screen and closes
 * the management screen.
 */
package app.iot.activity;

import android.content.Intent;
import android.view.View;

import com.utils.SpUtils;

import zhy.iot.base.BaseApplication;
import app.iot.login.LoginActivity;

public final class ProjectAccountClickListener implements View.OnClickListener {

    public final int mode;

    public final ProjectAccountMagActivity activity;

    /**
     * Only 0 selects the sign-in path; every other value, negative ones included, takes the
     * leave-project path.
     */
    public ProjectAccountClickListener(ProjectAccountMagActivity projectAccountMagActivity, int i) {
        this.mode = i;
        this.activity = projectAccountMagActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ProjectAccountMagActivity.Companion companion = ProjectAccountMagActivity.Companion;
                ProjectAccountLoginActivity.Companion.getClass();
                ProjectAccountMagActivity projectAccountMagActivity = this.activity;
                projectAccountMagActivity.startActivity(new Intent(projectAccountMagActivity, ProjectAccountLoginActivity.class));
                break;
            default:
                ProjectAccountMagActivity.Companion companion2 = ProjectAccountMagActivity.Companion;
                // These two keys are the ones ProjectAccountLoginObserver sets on project sign-in,
                // so clearing them undoes project mode before logout.
                SpUtils.putValue(null, "projectMode", false);
                SpUtils.putValue(null, "projectModeToken", "");
                BaseApplication.Companion appSession = BaseApplication.session;
                BaseApplication.logout();
                ProjectAccountMagActivity projectAccountMagActivity2 = this.activity;
                // Re-login is started before finish, so the management screen is gone once the
                // login screen shows.
                LoginActivity.Launcher.startReLogin(projectAccountMagActivity2);
                projectAccountMagActivity2.finish();
                break;
        }
    }
}
