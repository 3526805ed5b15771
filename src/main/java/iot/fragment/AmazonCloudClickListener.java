/*
 * Click handler for a cloud-service fragment that picks one of two AppLinkUtils video-opening
 * calls by the mode fixed at construction. Both calls get the fragment's attached context, so the
 * fragment must be attached when a click arrives.
 */
package iot.fragment;

import android.view.View;

import zhy.iot.AppLinkUtils;

public final class AmazonCloudClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 takes the first opener and every other value takes the
     * second.
     */
    public final int mode;
    public final ThirdCloudAmazonFragment fragment;

    public AmazonCloudClickListener(ThirdCloudAmazonFragment thirdCloudAmazonFragment, int i) {
        this.mode = i;
        this.fragment = thirdCloudAmazonFragment;
    }

    public final void onClick(View view) {
        int i = this.mode;
        ThirdCloudAmazonFragment thirdCloudAmazonFragment = this.fragment;
        switch (i) {
            case 0:
                ThirdCloudAmazonFragment thirdCloudAmazonFragment2 = thirdCloudAmazonFragment;
                ThirdCloudAmazonFragment.Companion companion = ThirdCloudAmazonFragment.Companion;
                AppLinkUtils.openDouyinVideo(thirdCloudAmazonFragment2.getAttachedContext(), "");
                return;
            default:
                ThirdCloudAmazonFragment thirdCloudAmazonFragment3 = thirdCloudAmazonFragment;
                ThirdCloudAmazonFragment.Companion companion2 = ThirdCloudAmazonFragment.Companion;
                AppLinkUtils.openBilibiliVideo(thirdCloudAmazonFragment3.getAttachedContext(), "");
                return;
        }
    }
}
