/*
 * Click handler for WebActivity. Mode 0 shows a page-control dialog offering refresh and share.
 * Any other mode reloads the current url and switches on the loading indicator.
 */
package zhy.iot.web;

import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import zhy.iot.R;
import app.iot.activity.SharedDialogClickListener;
import zhy.iot.base.BaseBindingActivity;

public final class WebClickListener implements View.OnClickListener {

    // 0 -> 页面控制
    // other -> 重新加载
    private final WebActivity activity;
    private final int mode;

    public WebClickListener(WebActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        WebActivity activity = this.activity;
        switch (this.mode) {

            case 0: {

                // The labels are read from resources at click time, so they follow the current
                // locale.
                String[] items = new String[] {
                        activity.getString(R.string.refresh),
                        activity.getString(R.string.share)
                };

                // The tapped item's index goes to SharedDialogClickListener with action 6. Reordering
                // items changes what each index means to it.
                new MaterialAlertDialogBuilder(activity)
                        .setTitle(R.string.page_control)
                        .setItems(items, new SharedDialogClickListener(activity, 6))
                        .create()
                        .show();

                break;
            }

            default: {

                // 重新加载
                String url = activity.url;

                // With a null url there is nothing to reload, so the click does nothing and
                // setLoading is not called.
                if (url != null) {
                    activity.getBinding().webView.loadUrl(url);
                    activity.setLoading(true, null, null);
                }

                break;
            }
        }
    }
}
