/*
 * Forwards the page's onAgreeClick JavaScript call to the UI thread as FragmentActionRunnable
 * action 3; activity must be assigned first.
 */
package zhy.iot.web;

import android.webkit.JavascriptInterface;

import iot.fragment.FragmentActionRunnable;

public final class WebJsBridge {

    public WebForReadActivity activity;

    @JavascriptInterface
    public void onAgreeClick() {
        this.activity.runOnUiThread(new FragmentActionRunnable(this, 3));
    }
}
