/*
 * Click handler for a ThirdCloudXiaoduFragment view that hands one of two fixed video ids to
 * AppLinkUtils, with the fragment giving the context at click time.
 */
package iot.fragment;

import android.view.View;

import zhy.iot.AppLinkUtils;

/**
 * Mode 0 opens the Douyin video, any other mode the Bilibili video.
 */
public final class XiaoduClickListener implements View.OnClickListener {
    /**
     * Only 0 selects the first branch; every other value, such as 2 or -1, falls through to
     * default.
     */
    public final int mode;
    public final ThirdCloudXiaoduFragment fragment;

    public XiaoduClickListener(ThirdCloudXiaoduFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The view is never inspected; mode on its own determines the call made.
        switch (mode) {
            case 0:
                ThirdCloudXiaoduFragment.Companion Companion = ThirdCloudXiaoduFragment.Companion;
                AppLinkUtils.openDouyinVideo(fragment.getAttachedContext(), "7140948798683041039");
                return;
            default:
                ThirdCloudXiaoduFragment.Companion Companion1 = ThirdCloudXiaoduFragment.Companion;
                AppLinkUtils.openBilibiliVideo(fragment.getAttachedContext(), "BV1UV4y1V7SG");
                return;
        }
    }
}
