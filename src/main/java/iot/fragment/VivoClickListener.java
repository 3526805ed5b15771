/*
 * Click handler for a ThirdCloudVivoFragment view that passes one of two fixed video ids to
 * AppLinkUtils, with the context taken from the fragment on each click.
 */
package iot.fragment;

import android.view.View;

import zhy.iot.AppLinkUtils;

/**
 * Mode 0 opens the Douyin video, any other mode the Bilibili video.
 */
public final class VivoClickListener implements View.OnClickListener {
    /**
     * 0 takes the first branch; any other number, 1 or -7 alike, takes default.
     */
    public final int mode;
    public final ThirdCloudVivoFragment fragment;

    public VivoClickListener(ThirdCloudVivoFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The view parameter is unused, so only mode selects which call runs.
        switch (mode) {
            case 0:
                ThirdCloudVivoFragment.Companion Companion = ThirdCloudVivoFragment.Companion;
                AppLinkUtils.openDouyinVideo(fragment.getAttachedContext(), "7142028682545122601");
                return;
            default:
                ThirdCloudVivoFragment.Companion Companion1 = ThirdCloudVivoFragment.Companion;
                AppLinkUtils.openBilibiliVideo(fragment.getAttachedContext(), "BV1bR4y1X7se");
                return;
        }
    }
}
