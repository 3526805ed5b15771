/*
 * Click handler shared by two screens. Mode 0 reloads a WebForReadActivity's url and shows
 * loading, and any other mode opens IrCommonFanActivity's key dialog. The stored activity is cast
 * according to the mode, so pairing a mode with the wrong screen throws ClassCastException.
 */
package zhy.iot.web;

import android.view.View;

import app.iot.activity.IrCommonFanActivity;
import zhy.iot.base.BaseBindingActivity;
import zhy.iot.databinding.ActivityWebBinding;

public final class WebForReadClickListener implements View.OnClickListener {

    // 0 -> WebForReadActivity 重新加载
    // other -> IrCommonFanActivity keyDialog
    private final BaseBindingActivity activity;
    private final int mode;

    public WebForReadClickListener(BaseBindingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        BaseBindingActivity activity = this.activity;

        switch (this.mode) {

            case 0: {

                // 重新加载
                String url = ((WebForReadActivity) activity).url;

                // A null url skips both the reload and the loading state.
                if (url != null) {
                    ((ActivityWebBinding) activity.getBinding()).webView.loadUrl(url);
                    activity.setLoading(true, null, null);
                }

                break;
            }

            default: {

                IrCommonFanActivity.Companion companion = IrCommonFanActivity.companion;
                ((IrCommonFanActivity) activity).getKeyDialog().show();
                break;
            }
        }
    }
}
