/*
 * Opens the detail view for a third-party cloud service chosen by the index given at construction.
 * The host's openDetail receives a fixed label for indexes 0 to 4 and 6. Index 5 opens the
 * third-party code list screen instead.
 */
package app.iot.activity;

import android.content.Intent;
import android.view.View;

public final class ThirdCloudClickListener implements View.OnClickListener {
    public final int which;
    public final ThirdCloudListActivity activity;

    public ThirdCloudClickListener(ThirdCloudListActivity thirdCloudListActivity, int i) {
        this.which = i;
        this.activity = thirdCloudListActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.which;
        ThirdCloudListActivity host = this.activity;
        switch (i) {
            case 0:
                // Each label is passed to openDetail exactly as written, and its case differs
                // between entries ("Honor" compared with "VIVO").
                host.openDetail("Honor");
                return;
            case 1:
                host.openDetail("VIVO");
                return;
            case 2:
                host.openDetail("APHAEA");
                return;
            case 3:
                host.openDetail("WECHAT");
                return;
            case 4:
                host.openDetail("GOOGLE");
                return;
            case 5:
                // The only branch that leaves openDetail; it starts ThirdPartyCodeListActivity
                // with a plain explicit intent.
                host.startActivity(new Intent(host, ThirdPartyCodeListActivity.class));
                return;
            case 6:
                host.openDetail("AMAZON");
                return;
            case 7:
                // Index 7 and every higher value pass an empty label, so all of them reach
                // openDetail with the same argument.
                host.openDetail("");
                return;
            case 8:
                host.openDetail("");
                return;
            case 9:
                host.openDetail("");
                return;
            case 10:
                host.openDetail("");
                return;
            case 11:
                host.openDetail("");
                return;
            case 12:
                host.openDetail("");
                return;
            default:
                host.openDetail("");
                return;
        }
    }
}
