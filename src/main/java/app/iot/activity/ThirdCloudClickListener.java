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
                i = ThirdCloudListActivity.initialMode;
                host.openDetail("Honor");
                return;
            case 1:
                i = ThirdCloudListActivity.initialMode;
                host.openDetail("VIVO");
                return;
            case 2:
                i = ThirdCloudListActivity.initialMode;
                host.openDetail("APHAEA");
                return;
            case 3:
                i = ThirdCloudListActivity.initialMode;
                host.openDetail("WECHAT");
                return;
            case 4:
                i = ThirdCloudListActivity.initialMode;
                host.openDetail("GOOGLE");
                return;
            case 5:
                i = ThirdCloudListActivity.initialMode;
                host.startActivity(new Intent(host, ThirdPartyCodeListActivity.class));
                return;
            case 6:
                i = ThirdCloudListActivity.initialMode;
                host.openDetail("AMAZON");
                return;
            case 7:
                i = ThirdCloudListActivity.initialMode;
                host.openDetail("");
                return;
            case 8:
                i = ThirdCloudListActivity.initialMode;
                host.openDetail("");
                return;
            case 9:
                i = ThirdCloudListActivity.initialMode;
                host.openDetail("");
                return;
            case 10:
                i = ThirdCloudListActivity.initialMode;
                host.openDetail("");
                return;
            case 11:
                i = ThirdCloudListActivity.initialMode;
                host.openDetail("");
                return;
            case 12:
                i = ThirdCloudListActivity.initialMode;
                host.openDetail("");
                return;
            default:
                i = ThirdCloudListActivity.initialMode;
                host.openDetail("");
                return;
        }
    }
}
