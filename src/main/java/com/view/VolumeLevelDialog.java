/*
 * Dialog that shows a live level meter: five bars, a numeric level and an elapsed-time label.
 * Callers feed levels through addSample, possibly off the main thread. Each sample enters a
 * five-slot history guarded by locking on samples, and then a task is posted to the main looper.
 * refreshBars turns that history, oldest first, into fill heights. onCreate and dismiss both reset
 * the history to zeros.
 */
package com.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.compose.material.ripple.DeferredActionRunnable;

import java.util.LinkedList;

import zhy.iot.R;
import zhy.iot.base.BaseBindingActivity;

public class VolumeLevelDialog extends AppCompatDialog {

    public TextView decibelText, messageText, timeText;

    public final FrameLayout[] bars = new FrameLayout[5];
    public final View[] fills = new View[5];

    public VolumeLevelDialog(BaseBindingActivity context) {
        super(context);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_volume_level_dialog);

        decibelText = findViewById(R.id.tv_decibel_value);
        messageText = findViewById(R.id.message);
        timeText = findViewById(R.id.tv_time);
        bars[0] = findViewById(R.id.bar_1);
        bars[1] = findViewById(R.id.bar_2);
        bars[2] = findViewById(R.id.bar_3);
        bars[3] = findViewById(R.id.bar_4);
        bars[4] = findViewById(R.id.bar_5);
        fills[0] = findViewById(R.id.fill_1);
        fills[1] = findViewById(R.id.fill_2);
        fills[2] = findViewById(R.id.fill_3);
        fills[3] = findViewById(R.id.fill_4);
        fills[4] = findViewById(R.id.fill_5);

        // Seeds five zero entries so that getSamples and the bars start from a full, empty
        // history.
        synchronized (samples) {
            samples.clear();
            for (int i = 0; i < 5; i++)
                samples.add((float) DEFAULT_VALUE);
        }
        try {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        refreshBars();
    }

    /**
     * Only valid after onCreate, because messageText is null until then.
     */
    public final void setMessage(String message) {
        messageText.setText(message);
    }



    /**
     * Written by callers and read only in refreshBars, which rounds it to whole seconds for the
     * label.
     */
    public volatile float durationSeconds = 0f;
    public final LinkedList<Float> samples = new LinkedList<Float>();

    public volatile float currentLevel = 0f;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final void addSample(float sample) {
        // Scales by 1.2 and clamps to the range 0 to 1: 0.5 gives 0.6, and 0.9 gives 1.08, which
        // is capped to 1.0.
        currentLevel = Math.max(0f, Math.min(1f, sample * 1.2f));
        // The test uses the raw sample: anything under 0.2 becomes a random value in [0, 0.1), so
        // 0.15 does not become 0.18.
        if (sample < 0.2) {
            currentLevel = (float) (Math.random() * 0.1);
        }
        final float showValue = currentLevel;
        synchronized (samples) {
            if (samples.size() >= 5)
                samples.removeFirst();
            samples.addLast(showValue);
        }
        handler.post(new DeferredActionRunnable(this, 23));
    }

    public final float[] getSamples() {
        synchronized (samples) {
            final float[] values = new float[5];
            for (int i = 0; i < 5; i++) {
                // Missing slots read as 0, and the copy is taken under the lock, so callers get a
                // five-element snapshot that later samples cannot change.
                values[i] = (samples.size() > i) ? samples.get(i) : 0f;
            }
            return values;
        }
    }

    @Override
    public final void dismiss() {
        synchronized (samples) {
            samples.clear();
            for (int i = 0; i < 5; i++)
                samples.add((float) DEFAULT_VALUE);
        }
        currentLevel = 0f;
        refreshBars();
        super.dismiss();
    }

    public final void refreshBars() {
        // Returns early if onCreate has not bound the views, for example when dismiss is called on
        // a dialog that was never shown.
        if (decibelText == null || timeText == null) return;
        decibelText.setText(String.format("%.2f", currentLevel));
        timeText.setText(getContext().getString(R.string.sec_x, String.format("%.0f", durationSeconds)));
        final float[] values = getSamples();
        for (int i = 0; i < 5; i++) {
            float level = values[i];
            final View fill = fills[i];
            if (fill == null) continue;
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fill.getLayoutParams();
            if (params == null)
                params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            // Fill height is the parent bar's height times the level, so 0.5 in a 120 px bar gives
            // 60 px. Each fill's parent must be a FrameLayout.
            int height = (int) (((FrameLayout) fill.getParent()).getHeight() * level);
            // A positive level that truncates to zero, such as 0.004 of 120 px, still shows one
            // pixel.
            if (level > 0 && height < 1) {
                height = 1;
            }
            params.height = height;
            params.gravity = Gravity.BOTTOM;
            fill.setLayoutParams(params);
            fill.setVisibility(level > 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public static final int DEFAULT_VALUE = 0;
}
