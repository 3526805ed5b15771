/*
 * Draws count dots in a row, each in a cell three radii wide, with the row centred in the view and
 * the dot at current drawn dark. Each setter stores its values and requests layout, since the
 * measured size depends on count and radius.
 */
package com.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots under a pager: one dot per page, the current page's dot filled dark and the
 * others light.
 */
public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Dot radius in pixels.
     */
    private float radius = 8f;
    private int count;
    private int current;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(float radius) {
        this.radius = radius;
        requestLayout();
    }

    public void setRadius(int radius) {
        setRadius((float) radius);
    }

    public void setCount(int count) {
        // The current index is kept; only the count changes.
        setCurrentIndex(count, current);
    }

    public void initIndicator(int count, int current) {
        setCurrentIndex(count, current);
    }

    public void updateIndicator(int count, int current) {
        setCurrentIndex(count, current);
    }

    public void setCurrentIndex(int count, int current) {
        this.count = count;
        this.current = current;
        // Layout is needed because the width grows with count; invalidate redraws which dot is
        // dark.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each cell is a 2r diameter plus an r gap; with count 4 and radius 8 the size asked for
        // is 96 by 16, then resolved against the parent's specs.
        int width = (int) Math.ceil(count * radius * 3);
        int height = (int) Math.ceil(radius * 2);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // start is the centre of the first cell, offset so the row is centred: width 120, count 4,
        // r 8 gives (120-96)/2+12 = 24, so the centres are 24, 48, 72 and 96.
        float start = (getWidth() - count * radius * 3) / 2 + radius * 1.5f;
        for (int i = 0; i < count; i++) {
            // A current index outside 0..count-1 leaves every dot light.
            paint.setColor(i == current ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(start + i * radius * 3, getHeight() / 2f, radius, paint);
        }
    }
}
