/*
 * Wraps Android's CountDownTimer so one class serves five screens. Each constructor fixes the
 * duration, the tick interval and a mode that picks the tick and finish behaviour. The owner is
 * stored as Object and cast back by mode, so owner type and mode always match when built through
 * these constructors. Most modes only show, log or hide something. Mode 4 drives a Wi-Fi setup
 * flow: each tick advances a progress bar and, at chosen values, asks the fragment to select or
 * join the target network, and finishing cancels the fragment's timer and offers a retry if
 * configStep is still below 1.
 */
package ipcamera.activity;

import android.os.Build;
import android.os.CountDownTimer;
import android.view.View;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.socks.library.KLog;
import com.utils.ToastUtils;

import app.iot.activity.DeviceAdvanceSettingActivity;
import app.iot.activity.DeviceCarePlayActivity;
import zhy.iot.base.BaseBindingActivity;
import iot.fragment.ControlLearnFragment;
import iot.fragment.NetConfigThreeFragment;

public final class TimeoutCountDownTimer extends CountDownTimer {
    /**
     * The screen or fragment this timer reports to; its type is fixed by the constructor used.
     */
    public final Object owner;
    /**
     * A value from 0 to 4, set only by the constructors; both onTick and onFinish switch on it.
     */
    public final int mode;

    /**
     * Timer for VstcPlayBackTfActivity
     * - onFinish: calls BaseBindingActivity.setLoading
     * - onTick: ignored
     */
    public TimeoutCountDownTimer(VstcPlayBackTfActivity activity) {
        super(3100L, 1000L); // 3.1s timeout, 1s interval
        this.mode = 0;
        this.owner = activity;
    }

    /**
     * Timer for DeviceAdvanceSettingActivity
     * - onFinish: dismisses toast
     * - onTick: shows remaining seconds
     */
    public TimeoutCountDownTimer(DeviceAdvanceSettingActivity activity) {
        super(30000L, 1020L); // 30s timeout, ~1s interval
        this.mode = 1;
        this.owner = activity;
    }

    /**
     * Sleep timer for DeviceCarePlayActivity
     * - onFinish: hides sleep view
     * - onTick: logs remaining time
     */
    public TimeoutCountDownTimer(DeviceCarePlayActivity activity) {
        super(5100L, 2100L); // 5.1s timeout, ~2.1s interval
        this.mode = 2;
        this.owner = activity;
    }

    /**
     * Timer for ControlLearnFragment
     * - onFinish: cancels timer
     * - onTick: currently unused
     */
    public TimeoutCountDownTimer(ControlLearnFragment fragment) {
        super(30200L, 1000L); // 30.2s timeout, 1s interval
        this.mode = 3;
        this.owner = fragment;
    }

    /**
     * Progress timer for NetConfigThreeFragment
     * - onFinish: cancels the timer and shows the retry dialog before step 1
     * - onTick: advances the progress bar and drives the Wi-Fi config steps
     */
    public TimeoutCountDownTimer(NetConfigThreeFragment fragment) {
        super(20000L, 1000L); // 20s timeout, 1s interval
        this.mode = 4;
        this.owner = fragment;
    }

    private void pauseTick(long millisUntilFinished) {}

    private void resumeTick(long millisUntilFinished) {}

    @Override
    public void onFinish() {
        switch (mode) {
            case 0:
                ((VstcPlayBackTfActivity) owner).setLoading(false, null, null);
                break;
            case 1:
                ToastUtils.dismissToast();
                break;
            case 2:
                ((DeviceCarePlayActivity) owner).getBinding().sleepLayout.setVisibility(View.GONE);
                break;
            case 3:
                ControlLearnFragment fragment = (ControlLearnFragment) owner;
                // Cancels and clears the fragment's own timer reference, so a later run needs a
                // new timer.
                if (fragment.timer != null) {
                    fragment.timer.cancel();
                }
                fragment.timer = null;
                break;
            case 4:
                NetConfigThreeFragment config = (NetConfigThreeFragment) owner;
                if (config.connectWifiTimer != null) {
                    config.connectWifiTimer.cancel();
                }
                config.connectWifiTimer = null;
                // A configStep below 1 at the end shows the retry dialog; step 1 or higher ends
                // without it.
                if (config.configStep < 1) {
                    config.showRetryDialog();
                }
                break;
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        switch (mode) {
            case 0:
                break;
            case 1:
                ((DeviceAdvanceSettingActivity) owner).showToast(
                        (millisUntilFinished / 1000) + " s"
                );
                break;
            case 2:
                KLog.e("demoApp", androidx.compose.foundation.TextJoiner.numberAfter(millisUntilFinished, "sleepTimer tick "));
                break;
            case 3:
                break;
            case 4:
                NetConfigThreeFragment config = (NetConfigThreeFragment) owner;
                // Without a progress bar the tick does nothing.
                if (config.progressBar == null) break;
                // Progress is read before the increment, so the checks below use the old value: a
                // bar at 6 becomes 7 while the step check still sees 6.
                float progress = config.progressBar.getProgress();
                if (config.progressBar != null) {
                    config.progressBar.setProgressWithAnimation(progress + 1);
                }
                KLog.e("demoApp", progress + " --- " + config.configStep);

                // At 20 or more, connectWifiTimer is finished at once whatever configStep is.
                if (progress < 20f) {
                    switch (config.configStep) {
                        case -1:
                            // The float is truncated, so selecting the network is triggered only
                            // at the whole values 2, 7 and 15.
                            int step = (int) progress;
                            if (step == 2 || step == 7 || step == 15) {
                                config.selectTargetWifi();
                            }
                            break;
                        case 0:
                            // On Android 10 (API 29) and later the join is tried at 2 and 16; on
                            // earlier versions it is tried at 2, 8 and 14.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                step = (int) progress;
                                if (step == 2 || step == 16) {
                                    config.connectTargetWifi();
                                }
                            } else {
                                step = (int) progress;
                                if (step == 2 || step == 8 || step == 14) {
                                    config.connectTargetWifi();
                                }
                            }
                            break;
                        case 1:
                            // Once configStep is 1, onFinish of connectWifiTimer is called
                            // directly on the next tick instead of waiting out the 20 s.
                            if (config.connectWifiTimer != null) {
                                config.connectWifiTimer.onFinish();
                            }
                            break;
                    }
                } else if (config.connectWifiTimer != null) {
                    config.connectWifiTimer.onFinish();
                }
                break;
        }
    }
}
