/*
 * Click handler for a ThirdCloudTianmaoFragment view that sends one of two fixed video ids to
 * AppLinkUtils, reading the fragment's context at click time.
 */
package iot.fragment;

import android.view.View;

import zhy.iot.AppLinkUtils;

/**
 * Mode 0 opens the Douyin video, any other mode the Bilibili video.
 */
public final class TianmaoClickListener implements View.OnClickListener {
    /**
     * Only the value 0 takes the first branch; 3, -2 and every other value go to default.
     */
    public final int mode;
    public final ThirdCloudTianmaoFragment fragment;

    public TianmaoClickListener(ThirdCloudTianmaoFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view plays no part; mode alone chooses which call runs.
        switch (mode) {
            case 0:
                ThirdCloudTianmaoFragment.Companion Companion = ThirdCloudTianmaoFragment.Companion;
                AppLinkUtils.openDouyinVideo(fragment.getAttachedContext(), "7141315462155046159");
                return;
            default:
                ThirdCloudTianmaoFragment.Companion Companion1 = ThirdCloudTianmaoFragment.Companion;
                AppLinkUtils.openBilibiliVideo(fragment.getAttachedContext(), "BV16N4y1w7QE");
                return;
        }
    }
}
