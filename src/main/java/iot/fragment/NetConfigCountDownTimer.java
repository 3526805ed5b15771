/*
 * Runs an 80-second countdown with one tick per second that drives NetConfigThreeFragment's
 * configuration screen. Each tick adds one to the circular progress bar, logs the progress and
 * step, writes the seconds left into countDownText and colours the step 2 to 4 icons according to
 * the fragment's configStep. The timer reads and writes the fragment's configTimer,
 * interactionListener, progressBar and view fields directly, so those fields are state it shares
 * with the fragment. Failures go to the host through showConfigFail, which needs
 * interactionListener to be a NetConfigManagerActivity or the cast throws.
 */
package iot.fragment;

import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.TextView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.socks.library.KLog;

import zhy.iot.R;
import app.iot.activity.NetConfigManagerActivity;

/**
 * Advances the progress bar and step indicators of NetConfigThreeFragment for up to 80 seconds.
 */
public final class NetConfigCountDownTimer extends CountDownTimer {

    /**
     * The fragment whose views and configuration fields every tick reads and updates.
     */
    public final NetConfigThreeFragment fragment;

    public NetConfigCountDownTimer(NetConfigThreeFragment fragment) {
        // 80000 ms in 1000 ms steps gives about 80 ticks, so progress rises by at most about 80
        // from where it started.
        super(80000L, 1000L);
        this.fragment = fragment;
    }

    @Override
    public final void onFinish() {
        // Cancels the fragment's stored timer before dropping the reference; clearing it first
        // would lose the handle needed to cancel.
        CountDownTimer timer = fragment.configTimer;
        if (timer != null) {
            timer.cancel();

        }
        fragment.configTimer = null;
        // A null listener skips the failure report, so the timeout then passes without a message.
        NetConfigCallback callback = fragment.interactionListener;
        if (callback != null) {
            ((NetConfigManagerActivity) callback).showConfigFail("Count Time Out");
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        NetConfigThreeFragment activity = fragment;
        CircularProgressBar view = activity.progressBar;
        // Everything below, including the log line and the step icons, runs only while the
        // progress bar is set; a null bar makes the tick do nothing.
        if (view != null) {
            // progress is read before this tick's increment, so every check below sees the old
            // value.
            float progress = view.getProgress();
            // The cast truncates, so 99.5 still counts as below 100 and is incremented.
            if ((int) progress < 100) {
                CircularProgressBar bar1 = activity.progressBar;
                if (bar1 != null) {
                    bar1.setProgressWithAnimation(progress + ((float) 1));
                }
            } else {
                // At 100 or above the bar is left as it is and the host is told of a timeout on
                // this tick.
                NetConfigCallback callback1 = activity.interactionListener;
                if (callback1 != null) {
                    ((NetConfigManagerActivity) callback1).showConfigFail("Time Out");
                }
            }
            // Logged at error level on every tick, with the progress as read and the current step.
            KLog.e("exampleApp", progress + " --- " + activity.configStep);
            // Steps 1 to 4 turn the icons green one stage at a time; any other value, 0 included,
            // resets all three steps to grey and white.
            switch (activity.configStep) {
                case 1:
                    TextView textView = activity.countDownText;
                    if (textView != null) {
                        // The seconds left use integer division: 45500 ms left shows 45.
                        textView.setText(activity.getString(R.string.config_smart_three_tv_count1, String.valueOf(millisUntilFinished / 1000)));
                    }

                    // Step 2 turns green with a green circle; steps 3 and 4 stay grey with white
                    // circles.
                    ImageView imageView = activity.step2Icon;
                    if (imageView != null) {
                        // Bars take colour resources and circles take drawable shapes, and both go
                        // through setImageResource.
                        imageView.setImageResource(R.color.green);
                    }
                    ImageView imageView3 = activity.step22Icon;
                    if (imageView3 != null) {
                        imageView3.setImageResource(R.drawable.shape_green_circle);
                    }
                    ImageView imageView5 = activity.step3Icon;
                    if (imageView5 != null) {
                        // Stages not yet reached get the grey bar colour and a white circle shape.
                        imageView5.setImageResource(R.color.c_D2D2D2);
                    }
                    ImageView imageView2 = activity.step33Icon;
                    if (imageView2 != null) {
                        imageView2.setImageResource(R.drawable.shape_white);
                    }
                    ImageView imageView6 = activity.step4Icon;
                    if (imageView6 != null) {
                        imageView6.setImageResource(R.color.c_D2D2D2);
                    }
                    ImageView imageView1 = activity.step44Icon;
                    if (imageView1 != null) {
                        imageView1.setImageResource(R.drawable.shape_white);
                    }
                    // Step 1 may use only half the bar: once the progress read exceeds 50, for
                    // example 51, the stored timer is cancelled and cleared and the host shows a
                    // step-1 failure.
                    if (progress > ((float) 50)) {
                        CountDownTimer timer1 = activity.configTimer;
                        if (timer1 != null) {
                            timer1.cancel();

                        }

                        // Cleared after the cancel, in the same order onFinish uses.
                        activity.configTimer = null;
                        NetConfigCallback callback2 = activity.interactionListener;
                        if (callback2 != null) {
                            ((NetConfigManagerActivity) callback2).showConfigFail("configStep 1 overtime");
                        }

                    }
                    break;
                case 2:
                    TextView textView5 = activity.countDownText;
                    if (textView5 != null) {
                        // Same seconds formula as in step 1, but with the step 2 string.
                        textView5.setText(activity.getString(R.string.config_smart_three_tv_count2, String.valueOf(millisUntilFinished / 1000)));
                    }

                    // Steps 2 and 3 turn green with green circles; step 4 stays grey with a white
                    // circle.
                    ImageView imageView12 = activity.step2Icon;
                    if (imageView12 != null) {
                        imageView12.setImageResource(R.color.green);
                    }
                    ImageView imageView22 = activity.step22Icon;
                    if (imageView22 != null) {
                        imageView22.setImageResource(R.drawable.shape_green_circle);
                    }
                    ImageView imageView32 = activity.step3Icon;
                    if (imageView32 != null) {
                        imageView32.setImageResource(R.color.green);
                    }
                    ImageView imageView42 = activity.step33Icon;
                    if (imageView42 != null) {
                        imageView42.setImageResource(R.drawable.shape_green_circle);
                    }
                    ImageView imageView52 = activity.step4Icon;
                    if (imageView52 != null) {
                        imageView52.setImageResource(R.color.c_D2D2D2);
                    }
                    ImageView imageView62 = activity.step44Icon;
                    if (imageView62 != null) {
                        imageView62.setImageResource(R.drawable.shape_white);
                    }
                    break;
                case 3:
                    TextView textView7 = activity.countDownText;
                    if (textView7 != null) {
                        textView7.setText(activity.getString(R.string.config_smart_three_tv_count3, String.valueOf(millisUntilFinished / 1000)));
                    }
                    // The bars for steps 2 to 4 turn green; the step 2 and 3 circles turn green,
                    // while the step 4 circle stays white.
                    ImageView imageView13 = activity.step2Icon;
                    if (imageView13 != null) {
                        imageView13.setImageResource(R.color.green);
                    }
                    ImageView imageView23 = activity.step22Icon;
                    if (imageView23 != null) {
                        imageView23.setImageResource(R.drawable.shape_green_circle);
                    }
                    ImageView imageView33 = activity.step3Icon;
                    if (imageView33 != null) {
                        imageView33.setImageResource(R.color.green);
                    }
                    ImageView imageView43 = activity.step33Icon;
                    if (imageView43 != null) {
                        imageView43.setImageResource(R.drawable.shape_green_circle);
                    }
                    ImageView imageView53 = activity.step4Icon;
                    if (imageView53 != null) {
                        imageView53.setImageResource(R.color.green);
                    }
                    ImageView imageView63 = activity.step44Icon;
                    if (imageView63 != null) {
                        imageView63.setImageResource(R.drawable.shape_white);
                    }
                    break;
                case 4:
                    TextView textView9 = activity.countDownText;
                    if (textView9 != null) {
                        // Step 4 uses its own string with the same seconds value.
                        textView9.setText(activity.getString(R.string.config_smart_three_tv_count4, String.valueOf(millisUntilFinished / 1000)));
                    }
                    // Final step: every bar and circle turns green, and no overtime check applies
                    // here, as for steps 2 and 3.
                    ImageView imageView14 = activity.step2Icon;
                    if (imageView14 != null) {
                        imageView14.setImageResource(R.color.green);
                    }
                    ImageView imageView24 = activity.step22Icon;
                    if (imageView24 != null) {
                        imageView24.setImageResource(R.drawable.shape_green_circle);
                    }
                    ImageView imageView34 = activity.step3Icon;
                    if (imageView34 != null) {
                        imageView34.setImageResource(R.color.green);
                    }
                    ImageView imageView44 = activity.step33Icon;
                    if (imageView44 != null) {
                        imageView44.setImageResource(R.drawable.shape_green_circle);
                    }
                    ImageView imageView54 = activity.step4Icon;
                    if (imageView54 != null) {
                        imageView54.setImageResource(R.color.green);
                    }
                    ImageView imageView64 = activity.step44Icon;
                    if (imageView64 != null) {
                        imageView64.setImageResource(R.drawable.shape_green_circle);
                        return;
                    }

                    // Step 4 and default return instead of break; nothing follows the switch, so
                    // the effect is the same.
                    return;
                default:
                    // Unknown steps reuse the step 1 countdown text but show every icon as not
                    // started.
                    TextView textView11 = activity.countDownText;
                    if (textView11 != null) {
                        textView11.setText(activity.getString(R.string.config_smart_three_tv_count1, String.valueOf(millisUntilFinished / 1000)));
                    }
                    ImageView imageView15 = activity.step2Icon;
                    if (imageView15 != null) {
                        imageView15.setImageResource(R.color.c_D2D2D2);
                    }
                    ImageView imageView25 = activity.step22Icon;
                    if (imageView25 != null) {
                        imageView25.setImageResource(R.drawable.shape_white);
                    }
                    ImageView imageView35 = activity.step3Icon;
                    if (imageView35 != null) {
                        imageView35.setImageResource(R.color.c_D2D2D2);
                    }
                    ImageView imageView45 = activity.step33Icon;
                    if (imageView45 != null) {
                        imageView45.setImageResource(R.drawable.shape_white);
                    }
                    ImageView imageView55 = activity.step4Icon;
                    if (imageView55 != null) {
                        imageView55.setImageResource(R.color.c_D2D2D2);
                    }
                    ImageView imageView65 = activity.step44Icon;
                    if (imageView65 != null) {
                        imageView65.setImageResource(R.drawable.shape_white);
                        return;
                    }
                    return;
            }
        }
    }
}
