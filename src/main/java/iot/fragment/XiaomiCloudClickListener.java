package iot.fragment;

import android.view.View;

import zhy.iot.AppLinkUtils;

/**
 * The tutorial videos of ThirdCloudXiaomiFragment: mode 0 opens the Douyin video, any other mode
 * the Bilibili one (their ids are not in the code, as for Amazon).
 */
public final class XiaomiCloudClickListener implements View.OnClickListener {
    public final int mode;
    public final ThirdCloudXiaomiFragment fragment;

    public XiaomiCloudClickListener(ThirdCloudXiaomiFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (mode == 0) {
            AppLinkUtils.openDouyinVideo(fragment.getAttachedContext(), "");
        } else {
            AppLinkUtils.openBilibiliVideo(fragment.getAttachedContext(), "");
        }
    }
}
