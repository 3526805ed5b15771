/*
 * FrameLayout subclass that measures exactly as FrameLayout does. Its one- and two-argument
 * constructors chain to the three-argument one with null attributes and a zero default style.
 */
package com.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import v3.MeasureCallback;

public class MeasureFrameLayout extends FrameLayout {
    public MeasureFrameLayout(Context context) {
        this(context, null);
    }

    public MeasureFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeasureFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setOnCallback(MeasureCallback callback) {

    }

}
