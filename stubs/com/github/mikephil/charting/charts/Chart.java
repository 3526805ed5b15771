/*
 * Unlike the library's chart base, this one has no drag, zoom or fling handling: the only gesture
 * is a release, which asks the subclass for an entry and toggles its highlight.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Stand-in for MPAndroidChart (not served): a view that draws its data with an x axis, a legend
 * and a description; a tap picks the nearest entry, tells the listener and shows the marker.
 */
public abstract class Chart<T> extends View {
    protected T mData;
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected final XAxis mXAxis = new XAxis();
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float density;
    private IMarker marker;
    private OnChartValueSelectedListener selectionListener;
    private Highlight highlighted;
    private Entry highlightedEntry;
    private String noDataText = "No chart data available.";
    private boolean touchEnabled = true;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextSize(10 * density);
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        this.mData = data;
        highlighted = null;
        highlightedEntry = null;
        invalidate();
    }

    public void clear() {
        setData(null);
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public IMarker getMarker() {
        return marker;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    /** Draws the data inside the view; called only when there is data. */
    protected abstract void drawData(Canvas canvas);

    /** The entry nearest the touch, with its highlight, or null. */
    protected abstract Object[] entryAt(float x, float y);

    /** Where {@code e} is drawn, as {x, y}. */
    protected abstract float[] pixelFor(Entry e);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            textPaint.setColor(0xFFF7BD33);
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        drawData(canvas);
        if (mDescription.isEnabled()) {
            textPaint.setColor(mDescription.getTextColor());
            textPaint.setTextAlign(Paint.Align.RIGHT);
            // The description is drawn with the shared 10 dp paint, so the description's own text
            // size has no effect here, while the library draws it at that size.
            canvas.drawText(mDescription.getText(), getWidth() - 8 * density, getHeight() - 8 * density, textPaint);
        }
        if (marker != null && highlightedEntry != null) {
            float[] p = pixelFor(highlightedEntry);
            marker.refreshContent(highlightedEntry, highlighted);
            marker.draw(canvas, p[0], p[1]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        // Any release counts as a tap, even one that ends a drag; the library picks entries only
        // on a real single tap.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Object[] hit = entryAt(event.getX(), event.getY());
            if (hit == null || (highlightedEntry != null && hit[0] == highlightedEntry)) {
                highlightedEntry = null;
                highlighted = null;
                if (selectionListener != null) {
                    selectionListener.onNothingSelected();
                }
            } else {
                highlightedEntry = (Entry) hit[0];
                highlighted = (Highlight) hit[1];
                if (selectionListener != null) {
                    selectionListener.onValueSelected(highlightedEntry, highlighted);
                }
            }
            invalidate();
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
