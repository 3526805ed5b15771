/*
 * One listener class serves two views of the about screen, and the index given at construction
 * picks the action. Index 0 opens an app store review through AppLinkUtils. Index 1 opens a fixed
 * web page in WebActivity.
 */
package app.iot.activity;

import android.view.View;

import zhy.iot.AppLinkUtils;
import zhy.iot.web.WebActivity;

/**
 * View.OnClickListener instances for {@link AboutUsActivity}.
 */
public final class AboutUsClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick. Any value other than 1, including negatives, takes the same
     * path as 0.
     */
    public final int index;
    public final AboutUsActivity activity;

    public AboutUsClickListener(AboutUsActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
            default:
                int unused = AboutUsActivity.DEFAULT_PARAMS;
                AppLinkUtils.openAppStoreReview(activity);
                return;
            case 1:
                int unused2 = AboutUsActivity.DEFAULT_PARAMS;
                WebActivity.Companion.start(activity, "https://beian.miit.gov.cn/#/home", null);
                return;
        }
    }
}
