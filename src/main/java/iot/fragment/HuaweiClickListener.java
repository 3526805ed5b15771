/*
 * Click handler for a ThirdCloudHuaweiFragment view that passes one of two fixed video ids to
 * AppLinkUtils, with the context taken from the fragment at click time.
 */
package iot.fragment;

import android.view.View;

import zhy.iot.AppLinkUtils;

/**
 * Mode 0 opens the Douyin video, any other mode the Bilibili video.
 */
public final class HuaweiClickListener implements View.OnClickListener {
    /**
     * Only 0 picks the first branch; 1, 2 or any negative value all take default.
     */
    public final int mode;
    public final ThirdCloudHuaweiFragment fragment;

    public HuaweiClickListener(ThirdCloudHuaweiFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The view argument is ignored, so mode alone decides which call is made.
        switch (mode) {
            case 0:
                ThirdCloudHuaweiFragment.Companion Companion = ThirdCloudHuaweiFragment.Companion;
                AppLinkUtils.openDouyinVideo(fragment.getAttachedContext(), "7139431759023770914");
                return;
            default:
                ThirdCloudHuaweiFragment.Companion Companion1 = ThirdCloudHuaweiFragment.Companion;
                AppLinkUtils.openBilibiliVideo(fragment.getAttachedContext(), "BV1R3411s7ki");
                return;
        }
    }
}
