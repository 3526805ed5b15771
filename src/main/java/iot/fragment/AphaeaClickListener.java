/*
 * Click handler for a ThirdCloudAphaeaFragment view that passes one of two fixed video ids to
 * AppLinkUtils, with the fragment supplying the context when the click happens.
 */
package iot.fragment;

import android.view.View;

import zhy.iot.AppLinkUtils;

/**
 * Mode 0 opens the Douyin video, any other mode the Bilibili video.
 */
public final class AphaeaClickListener implements View.OnClickListener {
    /**
     * Only 0 selects the first branch; every other value, such as 1 or -1, falls through to
     * default.
     */
    public final int mode;
    public final ThirdCloudAphaeaFragment fragment;

    public AphaeaClickListener(ThirdCloudAphaeaFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is never read; only mode decides which call is made.
        switch (mode) {
            case 0:
                ThirdCloudAphaeaFragment.Companion Companion = ThirdCloudAphaeaFragment.Companion;
                AppLinkUtils.openDouyinVideo(fragment.getAttachedContext(), "7142804061321006370");
                return;
            default:
                ThirdCloudAphaeaFragment.Companion Companion1 = ThirdCloudAphaeaFragment.Companion;
                AppLinkUtils.openBilibiliVideo(fragment.getAttachedContext(), "BV1bR4y197MN");
                return;
        }
    }
}
