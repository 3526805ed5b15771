package com.warkiz.tickseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Stand-in for TickSeekBar (com.warkiz, not served): a platform {@link SeekBar} from its min to
 * its max (0 and 100 unless the layout's android:min and android:max say otherwise) that reports
 * to an {@link OnSeekChangeListener}.
 */
public class TickSeekBar extends SeekBar {
    private OnSeekChangeListener listener;

    public TickSeekBar(Context context) {
        this(context, null);
    }

    public TickSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    listener.onSeeking(new SeekParams(TickSeekBar.this, progress, fromUser));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStartTrackingTouch(TickSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStopTrackingTouch(TickSeekBar.this);
                }
            }
        });
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Rounds to a whole step, so 2.6 becomes 3 and getProgressFloat then gives 3.0; the library's
     * bar can keep fractional progress when it is set to show floats.
     */
    public void setProgress(float progress) {
        setProgress(Math.round(progress));
    }

    public float getProgressFloat() {
        return getProgress();
    }
}
