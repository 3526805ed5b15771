/*
 * Counts down the splash screen, updating a skip label on each tick. When time runs out, it sends
 * the user to the main screen if logged in, or to login otherwise.
 */
package app.iot.activity;

import android.os.CountDownTimer;
import android.view.View;

import zhy.iot.R;
import zhy.iot.base.BaseApplication;

public final class SplashCountDownTimer extends CountDownTimer {
    public final SplashActivity activity;
    public final String link;

    public SplashCountDownTimer(String link, SplashActivity splashActivity) {
        // Total 2400 ms with a 500 ms interval; onFinish runs once the total has elapsed.
        super(2400L, 500L);
        this.activity = splashActivity;
        this.link = link;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        // getClass() throws NullPointerException if session is null, before loggedIn is read.
        BaseApplication.session.getClass();
        if (BaseApplication.loggedIn) {
            this.activity.goToMain(true);
        } else {
            this.activity.goToLogin();
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        SplashActivity activity = this.activity;
        // Seconds are rounded up by dividing by 1000 and adding one: 2400 ms shows 3, 1900 ms
        // shows 2, and 400 ms shows 1.
        activity.getBinding().tvSkip.setText(activity.getString(R.string.splash_skip_x, Long.valueOf((millisUntilFinished / 1000) + 1)));
        BaseApplication.session.getClass();
        if (BaseApplication.loggedIn) {
            activity.getBinding().tvSkip.setVisibility(View.VISIBLE);
            // While logged in, the skip and splash-image click handlers are set again on every
            // tick.
            activity.getBinding().tvSkip.setOnClickListener(new ScreenActionClickListener(activity, 11));
            String link = this.link;
            // link must be non-null; an empty link leaves the splash image without a click
            // handler.
            if (link.length() > 0) {
                activity.getBinding().ivSplash.setOnClickListener(new com.google.android.material.snackbar.ArgPairClickListener(20, activity, link));
            }
        }
        // The countdown starts at 2400 ms, so this holds on every tick and the label becomes
        // visible even when not logged in.
        if (millisUntilFinished < 3500) {
            activity.getBinding().tvSkip.setVisibility(View.VISIBLE);
        }
    }
}
