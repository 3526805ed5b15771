package iot.fragment;

import android.app.Activity;

import zhy.iot.web.WebJsBridge;

/**
 * Runs one step posted for later. The kind picks the target's type: 1 a NetConfigThreeFragment,
 * joined to the device's Wi-Fi, starts the configuration; 2 a VideoWebFragment whose page began
 * playing marks it so; 3 a WebJsBridge whose page was agreed to closes its screen with OK.
 */
public final class FragmentActionRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public FragmentActionRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                ((NetConfigThreeFragment) target).startConfig();
                return;
            case 2:
                ((VideoWebFragment) target).setPlayStarted(true);
                return;
            default:
                Activity activity = ((WebJsBridge) target).activity;
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
        }
    }
}
