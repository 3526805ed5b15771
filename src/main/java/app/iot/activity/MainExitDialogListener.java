/*
 * Handles the buttons of a main-screen dialog, chosen by the mode fixed at construction: mode 0
 * restarts the app through AppRestarter, and any other mode shuts the app down.
 */
package app.iot.activity;

import android.content.DialogInterface;

import com.utils.AppRestarter;

import zhy.iot.SocketManager;
import zhy.iot.base.BaseApplication;

public final class MainExitDialogListener implements DialogInterface.OnClickListener {

    public final int mode;

    public final MainActivity activity;

    public MainExitDialogListener(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                MainActivity.Companion companion = MainActivity.Companion;
                AppRestarter appRestarter = AppRestarter.INSTANCE;
                MainActivity mainActivity = this.activity;
                AppRestarter.restart(mainActivity);
                return;
            default:
                MainActivity.Companion companion2 = MainActivity.Companion;
                BaseApplication.Companion appSession = BaseApplication.session;
                // The socket is cancelled before the activity finishes and the process exits, so
                // the connection is closed down before the process ends.
                SocketManager.sender.cancelSocket(0);
                MainActivity mainActivity2 = this.activity;
                mainActivity2.finish();
                System.exit(0);
                // This throw runs only if System.exit returns; it keeps the branch from ending
                // normally.
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
        }
    }
}
