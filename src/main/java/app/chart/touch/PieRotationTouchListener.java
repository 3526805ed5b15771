/*
 * Turns drags on a PieRadarChartBase into rotation and taps into highlight toggles. onTouch hands
 * each event to gestureDetector first. If the detector does not consume it, a down records the
 * finger's offset from the current rotation, a move past an 8 dp slop sets touchMode 6 and rotates
 * the chart, and an up turns the recorded samples into a fling velocity. The down sets the
 * samples, startAngle and lastTouchPoint, and the moves and up that follow read them.
 */
package app.chart.touch;

import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AnimationUtils;

import androidx.compose.ui.graphics.vector.CommandJoiner;

import chartutils.ChartHelper;
import chartutils.ChartUtils;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.PieRadarChartBase;
import com.github.mikephil.charting.listener.ChartTouchListener$ChartGesture;

import highlight.ChartHighlight;

import java.util.ArrayList;

public final class PieRotationTouchListener extends ChartTouchBase {
    /**
     * Example: a down where o gives 100 with raw rotation 30 stores 70; a later move where o gives
     * 130 then sets the rotation to 60.
     */
    public float startAngle;
    public ArrayList velocitySamples;
    /**
     * Signed angle-per-second speed set on release, or 0 when no samples were taken.
     */
    public float decelerationVelocity;
    public long decelerationStartMillis;
    /**
     * Down position, compared against each move for the drag threshold.
     */
    public ChartHelper lastTouchPoint;

    // Keeps the angle samples of roughly the last second, but always at least two.
    public final void recordVelocitySample(float x, float y) {
        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
        ArrayList samples = velocitySamples;
        float angle = ((PieRadarChartBase) chart).o(x, y);
        TouchSample touchSample = new TouchSample();
        touchSample.time = currentAnimationTimeMillis;
        touchSample.angle = angle;
        samples.add(touchSample);
        // Example at now = 1600 ms with samples at 0, 500 and 1600: the head is over a second old
        // and size is 3, so it goes; the 500 sample is also stale but stays because size is now 2.
        for (int size = samples.size(); size - 2 > 0 && currentAnimationTimeMillis - ((TouchSample) samples.get(0)).time > 1000; size--) {
            samples.remove(0);
        }
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        ChartTouchListener$ChartGesture chartTouchListener$ChartGesture = ChartTouchListener$ChartGesture.NONE;
        ((PieRadarChartBase) chart).getOnChartGestureListener();
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        return true;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        ChartTouchListener$ChartGesture chartTouchListener$ChartGesture = ChartTouchListener$ChartGesture.NONE;
        Chart touchChart = this.chart;
        Chart chart = (PieRadarChartBase) touchChart;
        chart.getOnChartGestureListener();
        boolean highlightEnabled = chart.c_3;
        // With c_3 false the tap is left unconsumed and no highlight changes.
        if (!highlightEnabled) {
            return false;
        }
        ChartHighlight highlight2 = chart.f(motionEvent.getX(), motionEvent.getY());
        // Tapping where f gives null, or on the current highlight, clears it: h gets null and
        // lastHighlighted resets, so a second tap on the same spot toggles the highlight off.
        if (highlight2 == null || highlight2.sameAs(this.lastHighlighted)) {
            touchChart.h(null);
            this.lastHighlighted = null;
            return true;
        }
        touchChart.h(highlight2);
        this.lastHighlighted = highlight2;
        return true;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ArrayList samples = this.velocitySamples;
        ChartHelper touchPoint = this.lastTouchPoint;
        // Events consumed by gestureDetector, and every event while G is false, still report as
        // handled.
        if (!this.gestureDetector.onTouchEvent(motionEvent)) {
            Chart touchChart = this.chart;
            PieRadarChartBase pieRadarChartBase = (PieRadarChartBase) touchChart;
            if (pieRadarChartBase.G) {
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                int action = motionEvent.getAction();
                // 0 is ACTION_DOWN, 1 ACTION_UP and 2 ACTION_MOVE; any other action is consumed
                // without effect.
                if (action != 0) {
                    if (action != 1) {
                        if (action != 2) {
                            return true;
                        }
                        if (pieRadarChartBase.d_3) {
                            recordVelocitySample(x, y);
                        }
                        if (this.touchMode == 0) {
                            float lastX = touchPoint.x;
                            float lastY = touchPoint.y;
                            float dx = x - lastX;
                            float dy = y - lastY;
                            // Example: a move of dx 3, dy 4 from the down point is 5 px away.
                            // Crossing the threshold sets mode 6 and blocks parent interception,
                            // and rotation starts with the next move.
                            if (((float) Math.sqrt((dy * dy) + (dx * dx))) > ChartUtils.dpToPx(8.0f)) {
                                ChartTouchListener$ChartGesture chartTouchListener$ChartGesture = ChartTouchListener$ChartGesture.NONE;
                                this.touchMode = 6;
                                ViewParent parent = pieRadarChartBase.getParent();
                                if (parent != null) {
                                    parent.requestDisallowInterceptTouchEvent(true);
                                }
                                touchChart.getOnChartGestureListener();
                                return true;
                            }
                        }
                        if (this.touchMode == 6) {
                            pieRadarChartBase.setRotationAngle(pieRadarChartBase.o(x, y) - this.startAngle);
                            pieRadarChartBase.invalidate();
                        }
                        touchChart.getOnChartGestureListener();
                        return true;
                    }
                    // Without d_3 no samples exist and the up computes no fling.
                    if (pieRadarChartBase.d_3) {
                        this.decelerationVelocity = 0.0f;
                        recordVelocitySample(x, y);
                        float abs = 0.0f;
                        if (!samples.isEmpty()) {
                            TouchSample touchSample = (TouchSample) samples.get(0);
                            TouchSample touchSample2 = (TouchSample) CommandJoiner.fromEnd(1, samples);
                            int size = samples.size() - 1;
                            TouchSample touchSample3 = touchSample;
                            // Latest sample whose angle differs from the last one decides the direction.
                            while (size >= 0) {
                                touchSample3 = (TouchSample) samples.get(size);
                                if (touchSample3.angle != touchSample2.angle) {
                                    break;
                                } else {
                                    size--;
                                }
                            }
                            // Seconds between the first and end samples; a zero span becomes 0.1 s
                            // so the division stays finite.
                            float duration = (touchSample2.time - touchSample.time) / 1000.0f;
                            if (duration == 0.0f) {
                                duration = 0.1f;
                            }
                            boolean positive = touchSample2.angle >= touchSample3.angle;
                            // A jump over 270 is read as crossing the 0/360 seam. For example, 10
                            // after 350 first gives positive false, and then |10 - 350| = 340
                            // flips it to true.
                            if (Math.abs(touchSample2.angle - touchSample3.angle) > 270.0d) {
                                positive = !positive;
                            }
                            float lastAngle = touchSample2.angle;
                            float firstAngle = touchSample.angle;
                            // The seam is unwrapped in place on the stored samples. First 350 and
                            // last 10 differ by 340, so last becomes 370 and the span is 20,
                            // giving 40 per second over 0.5 s.
                            if (lastAngle - firstAngle > 180.0d) {
                                touchSample.angle = (float) (firstAngle + 360.0d);
                            } else if (firstAngle - lastAngle > 180.0d) {
                                touchSample2.angle = (float) (lastAngle + 360.0d);
                            }
                            float velocity = Math.abs((touchSample2.angle - touchSample.angle) / duration);
                            if (!positive) {
                                velocity = -velocity;
                            }
                            abs = velocity;
                        }
                        this.decelerationVelocity = abs;
                        if (abs != 0.0f) {
                            // A nonzero velocity records its start time and asks for a redraw on
                            // the next animation frame.
                            this.decelerationStartMillis = AnimationUtils.currentAnimationTimeMillis();
                            DisplayMetrics displayMetrics = ChartUtils.displayMetrics;
                            touchChart.postInvalidateOnAnimation();
                        }
                    }
                    // Each up releases the parent's intercept block and resets touchMode to 0,
                    // whether or not a drag happened.
                    ViewParent parent2 = pieRadarChartBase.getParent();
                    if (parent2 != null) {
                        parent2.requestDisallowInterceptTouchEvent(false);
                    }
                    this.touchMode = 0;
                    touchChart.getOnChartGestureListener();
                    return true;
                }
                touchChart.getOnChartGestureListener();
                // A down discards the previous fling and samples, so the velocity reflects only
                // this gesture.
                this.decelerationVelocity = 0.0f;
                samples.clear();
                if (pieRadarChartBase.d_3) {
                    recordVelocitySample(x, y);
                }
                this.startAngle = pieRadarChartBase.o(x, y) - pieRadarChartBase.getRawRotationAngle();
                touchPoint.x = x;
                touchPoint.y = y;
                return true;
            }
        }
        return true;
    }

    public PieRotationTouchListener(Chart chart) {
        super(chart);
        this.velocitySamples = new ArrayList();
        this.lastTouchPoint = new ChartHelper(0.0f, 0.0f);
    }
}
