/*
 * Draws each visible set as a path through its entries, straight or smoothed, clipped to the plot
 * area, with axes and legend around it. The plot area and the shown ranges are worked out again
 * before every draw and every tap. It differs from the library in scaling, smoothing, value text
 * and picking, as noted at those steps.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Stand-in for MPAndroidChart (not served): draws each visible line of its {@link LineData}
 * (straight or smoothed, solid or dashed, with optional circles and values) over the x window,
 * with the enabled axes' labels and the legend.
 */
public class LineChart extends BarLineChartBase<LineData> {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float left;
    private float top;
    private float right;
    private float bottom;
    private float xMin;
    private float xMax;
    private float yMin;
    private float yMax;

    public LineChart(Context context) {
        super(context);
        init();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        linePaint.setStyle(Paint.Style.STROKE);
        axisPaint.setColor(0xFFB0B0B0);
        axisPaint.setStrokeWidth(density);
    }

    /** Works out the plot area and the ranges shown; false with nothing to draw. */
    private boolean layoutPlot() {
        float[] b = mData == null ? null : mData.bounds();
        if (b == null) {
            return false;
        }
        xMin = Float.isNaN(mXAxis.mAxisMinimum) ? b[0] : mXAxis.mAxisMinimum;
        xMax = Float.isNaN(mXAxis.mAxisMaximum) ? b[1] : mXAxis.mAxisMaximum;
        if (!Float.isNaN(visibleXRangeMaximum) && xMax - xMin > visibleXRangeMaximum) {
            float start = Float.isNaN(viewStartX) ? xMax - visibleXRangeMaximum : viewStartX;
            xMin = Math.max(xMin, Math.min(start, xMax - visibleXRangeMaximum));
            xMax = xMin + visibleXRangeMaximum;
        }
        // One y range serves every set: the left axis, unless only the right one is enabled. The
        // library scales each set against the axis it depends on.
        YAxis axis = mAxisLeft.isEnabled() || !mAxisRight.isEnabled() ? mAxisLeft : mAxisRight;
        // Without a set minimum or maximum the range is the data bounds exactly, while the library
        // adds spare room above and below the data by default.
        yMin = Float.isNaN(axis.mAxisMinimum) ? b[2] : axis.mAxisMinimum;
        yMax = Float.isNaN(axis.mAxisMaximum) ? b[3] : axis.mAxisMaximum;
        if (xMax == xMin) {
            xMax = xMin + 1;
        }
        if (yMax == yMin) {
            yMax = yMin + 1;
        }
        float pad = 12 * density;
        float label = textPaint.getTextSize() * 1.5f;
        left = pad + (mAxisLeft.isEnabled() ? 4 * label : 0);
        right = getWidth() - pad - (mAxisRight.isEnabled() ? 4 * label : 0);
        boolean xAtTop = mXAxis.isEnabled() && mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        boolean xAtBottom = mXAxis.isEnabled() && !xAtTop;
        top = pad + (xAtTop ? label : 0) + (mLegend.isEnabled()
                && mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP ? label : 0);
        bottom = getHeight() - pad - (xAtBottom ? label : 0) - (mLegend.isEnabled()
                && mLegend.getVerticalAlignment() != Legend.LegendVerticalAlignment.TOP ? label : 0);
        return right > left && bottom > top;
    }

    @Override
    protected float[] pixelFor(Entry e) {
        return new float[] {left + (e.getX() - xMin) / (xMax - xMin) * (right - left),
                bottom - (e.getY() - yMin) / (yMax - yMin) * (bottom - top)};
    }

    @Override
    protected void drawData(Canvas canvas) {
        if (!layoutPlot()) {
            return;
        }
        drawAxes(canvas);
        canvas.save();
        canvas.clipRect(left, top - 4 * density, right, bottom + 4 * density);
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) {
                drawLine(canvas, set);
            }
        }
        canvas.restore();
        if (mLegend.isEnabled()) {
            drawLegend(canvas);
        }
    }

    private void drawLine(Canvas canvas, ILineDataSet set) {
        linePaint.setColor(set.getColor());
        linePaint.setStrokeWidth(set.getLineWidth() * density);
        linePaint.setPathEffect(set.isDashedLineEnabled() ? new DashPathEffect(scaled(set.getDashIntervals()), 0) : null);
        // Both bezier modes draw the same midpoint curve, and the stepped mode is drawn as
        // straight segments. The library shapes cubic curves by an intensity and draws steps for
        // the stepped mode.
        boolean smooth = set instanceof LineDataSet && (((LineDataSet) set).getMode() == LineDataSet.Mode.CUBIC_BEZIER
                || ((LineDataSet) set).getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER);
        Path path = new Path();
        float[] prev = null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float[] p = pixelFor(set.getEntryForIndex(i));
            if (prev == null) {
                path.moveTo(p[0], p[1]);
            } else if (smooth) {
                float mid = (prev[0] + p[0]) / 2;
                path.cubicTo(mid, prev[1], mid, p[1], p[0], p[1]);
            } else {
                path.lineTo(p[0], p[1]);
            }
            prev = p;
        }
        canvas.drawPath(path, linePaint);
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float[] p = pixelFor(e);
            if (set.isDrawCirclesEnabled()) {
                Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
                dot.setColor(set.getCircleColor());
                // Circles always have a 3 dp radius and no hole, while in the library radius and
                // hole are settings of each set.
                canvas.drawCircle(p[0], p[1], 3 * density, dot);
            }
            if (set.isDrawValuesEnabled()) {
                textPaint.setColor(set.getColor());
                textPaint.setTextAlign(Paint.Align.CENTER);
                // Value text goes through the left axis's label formatting, not through a
                // formatter of the set as in the library.
                canvas.drawText(mAxisLeft.getFormattedLabel(e.getY()), p[0], p[1] - 5 * density, textPaint);
            }
        }
    }

    private float[] scaled(float[] intervals) {
        float[] out = new float[intervals.length];
        for (int i = 0; i < intervals.length; i++) {
            out[i] = intervals[i] * density;
        }
        return out;
    }

    private void drawAxes(Canvas canvas) {
        textPaint.setTextAlign(Paint.Align.CENTER);
        if (mXAxis.isEnabled()) {
            boolean atTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
            float y = atTop ? top : bottom;
            canvas.drawLine(left, y, right, y, axisPaint);
            textPaint.setColor(mXAxis.getTextColor());
            int count = Math.max(2, mXAxis.getLabelCount());
            float step = (xMax - xMin) / (count - 1);
            if (mXAxis.isGranularityEnabled() && step < mXAxis.getGranularity()) {
                step = mXAxis.getGranularity();
            }
            for (float x = xMin; x <= xMax + step / 1000; x += step) {
                float px = left + (x - xMin) / (xMax - xMin) * (right - left);
                float ty = atTop ? y - 4 * density : y + textPaint.getTextSize() + 2 * density;
                canvas.drawText(mXAxis.getFormattedLabel(x), px, ty, textPaint);
            }
        }
        drawYAxis(canvas, mAxisLeft, left, Paint.Align.RIGHT, -4 * density);
        drawYAxis(canvas, mAxisRight, right, Paint.Align.LEFT, 4 * density);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float x, Paint.Align align, float gap) {
        if (!axis.isEnabled()) {
            return;
        }
        // Only the axis line and its labels are drawn: no grid lines appear, whatever the axis's
        // grid-line setting, unlike the library. Labels split the range evenly rather than at
        // rounded steps.
        canvas.drawLine(x, top, x, bottom, axisPaint);
        textPaint.setColor(axis.getTextColor());
        textPaint.setTextAlign(align);
        int count = Math.max(2, axis.getLabelCount());
        for (int i = 0; i < count; i++) {
            float value = yMin + (yMax - yMin) * i / (count - 1);
            float y = bottom - (bottom - top) * i / (count - 1);
            canvas.drawText(axis.getFormattedLabel(value), x + gap, y + textPaint.getTextSize() / 3, textPaint);
        }
    }

    private void drawLegend(Canvas canvas) {
        float size = textPaint.getTextSize();
        boolean atTop = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        float y = atTop ? size + 4 * density : getHeight() - 4 * density;
        float x = 8 * density;
        float total = 0;
        for (ILineDataSet set : mData.getDataSets()) {
            total += size * 1.5f + textPaint.measureText(String.valueOf(set.getLabel())) + size;
        }
        if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
            x = getWidth() - total - 8 * density;
        } else if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER) {
            x = (getWidth() - total) / 2;
        }
        textPaint.setTextAlign(Paint.Align.LEFT);
        Paint box = new Paint();
        for (ILineDataSet set : mData.getDataSets()) {
            box.setColor(set.getColor());
            canvas.drawRect(x, y - size, x + size, y, box);
            x += size * 1.5f;
            textPaint.setColor(mLegend.getTextColor());
            String label = String.valueOf(set.getLabel());
            canvas.drawText(label, x, y, textPaint);
            x += textPaint.measureText(label) + size;
        }
    }

    @Override
    protected Object[] entryAt(float x, float y) {
        if (!layoutPlot()) {
            return null;
        }
        Object[] best = null;
        float bestDistance = 24 * density;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float[] p = pixelFor(e);
                // Only the horizontal pixel distance counts, capped at 24 dp, so of entries at the
                // same x the first one found wins. The library measures in both directions when
                // choosing.
                float d = Math.abs(p[0] - x);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = new Object[] {e, new Highlight(e.getX(), e.getY(), s)};
                }
            }
        }
        return best;
    }
}
