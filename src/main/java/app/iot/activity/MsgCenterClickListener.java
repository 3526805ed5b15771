/*
 * Routes taps on the message-center screen to their actions. These are closing the screen,
 * reloading the list, opening the device log, and opening the message list. The index passed at
 * construction chooses the action, and the host activity does the work.
 */
package app.iot.activity;

import android.view.View;

import zhy.iot.R;

public final class MsgCenterClickListener implements View.OnClickListener {
    public final int which;
    public final MsgCenterActivity activity;

    public MsgCenterClickListener(MsgCenterActivity msgCenterActivity, int i) {
        this.which = i;
        this.activity = msgCenterActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.which;
        MsgCenterActivity host = this.activity;
        switch (i) {
            case 0:
                // The reload is only started when the host marks the list stale, and finish
                // follows straight after. Any result the reload delivers arrives after the screen
                // has begun closing.
                if (host.needsRefresh) {
                    host.loadMessageList();
                }
                host.finish();
                return;
            case 1:
                MsgCenterActivity.Companion companion = MsgCenterActivity.companion;
                // Reloads the list unconditionally, without checking needsRefresh.
                host.loadMessageList();
                return;
            case 2:
                MsgCenterActivity.Companion companion2 = MsgCenterActivity.companion;
                DevLogActivity.DevLogLauncher devLogLauncher = DevLogActivity.DevLogLauncher;
                String string = host.getString(R.string.device_log);
                devLogLauncher.getClass();
                // The log screen is opened with an empty first argument and the localized "device
                // log" string as the second.
                DevLogActivity.DevLogLauncher.start(host, "", string);
                return;
            case 3:
                MsgCenterActivity.Companion companion3 = MsgCenterActivity.companion;
                MessageActivity.Companion companion4 = MessageActivity.companion;
                companion4.getClass();
                // Indexes 3, 4, 5, 6 and every other value all do the same thing: they open
                // MessageActivity with an empty string. The separate cases only keep each entry
                // point distinct.
                MessageActivity.Companion.start(host, "");
                return;
            case 4:
                MsgCenterActivity.Companion companion5 = MsgCenterActivity.companion;
                MessageActivity.Companion companion6 = MessageActivity.companion;
                companion6.getClass();
                MessageActivity.Companion.start(host, "");
                return;
            case 5:
                MsgCenterActivity.Companion companion7 = MsgCenterActivity.companion;
                MessageActivity.Companion companion8 = MessageActivity.companion;
                companion8.getClass();
                MessageActivity.Companion.start(host, "");
                return;
            case 6:
                MsgCenterActivity.Companion companion9 = MsgCenterActivity.companion;
                MessageActivity.Companion companion10 = MessageActivity.companion;
                companion10.getClass();
                MessageActivity.Companion.start(host, "");
                return;
            default:
                MsgCenterActivity.Companion companion11 = MsgCenterActivity.companion;
                MessageActivity.Companion companion12 = MessageActivity.companion;
                companion12.getClass();
                MessageActivity.Companion.start(host, "");
                return;
        }
    }
}
