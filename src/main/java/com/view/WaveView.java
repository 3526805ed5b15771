/*
 * Draws expanding, fading rings around an anchor point chosen by gravity. Two parallel lists,
 * alphas and radii, hold one entry per ring. Each onDraw paints every ring at coreRadius plus its
 * radius, grows it by waveStep and lowers its alpha, and removes rings that have faded or reached
 * maxRadius. It may also start a new ring. State advances once per draw, so any extra redraw, such
 * as the one on focus change, also moves the animation forward.
 */
package com.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.compose.ui.graphics.vector.CommandJoiner;

import java.util.ArrayList;

import zhy.iot.R;

public class WaveView extends View {

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setAntiAlias(true);

        // The view starts with one ring at full opacity and zero radius. The two lists must stay
        // equal in length, and removal never empties them.
        alphas.add(255);
        radii.add(0);

        // Field initializers have already run at this point, so XML attributes override the
        // defaults and absent attributes keep them.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WaveView, defStyleAttr, 0);
        waveColor = typedArray.getColor(R.styleable.WaveView_wave_color, waveColor);
        waveWidth = typedArray.getInt(R.styleable.WaveView_wave_width, waveWidth);
        coreRadius = typedArray.getInt(R.styleable.WaveView_wave_coreImageRadius, coreRadius);
        typedArray.recycle();
    }

    /**
     * Reading resources here works because field initializers run after the View constructor has
     * returned.
     */
    public int waveColor = getResources().getColor(R.color.yellow);
    public int coreRadius = 50;
    /**
     * Not used as a line width: onDraw compares it with a value taken from radii to decide when to
     * append a new ring, and strokes are always 5 px.
     */
    public int waveWidth = 3;
    /**
     * Rings stop growing once coreRadius plus their radius reaches this value. With the defaults,
     * a ring is drawn at radii 0 through 250 and then removed.
     */
    public Integer maxRadius = 300; // 扩散的最大半径
    public final Paint paint = new Paint();
    public final ArrayList<Integer> alphas = new ArrayList<>();
    public final ArrayList<Integer> radii = new ArrayList<>();
    /**
     * When false, onDraw requests no further frame, so the rings move only when something else
     * redraws the view.
     */
    public boolean animating = false; // 关闭动画
    /**
     * Pixels each ring grows per drawn frame.
     */
    public int waveStep = 1;

    public int gravity = Gravity.CENTER;


    public boolean fill = true; // 填充


    public void setColor(int color) {
        this.waveColor = color;
    }

    public void setWidth(int width) {
        this.waveWidth = width;
    }

    public void setImageRadius(int radius) {
        this.coreRadius = radius;
    }

    public void setMaxRadius(int maxRadius) {
        this.maxRadius = maxRadius;
    }

    public void setWaveStep(int step) {
        this.waveStep = step;
    }

    public int getWaveStep() {
        return waveStep;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public int getGravity() {
        return gravity;
    }

    public void setFill(boolean fill) {
        this.fill = fill;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        paint.setColor(waveColor);
        for (int i = 0; i < alphas.size(); i++) {
            Integer alpha = alphas.get(i);
            paint.setAlpha(alpha);
            Integer radius = radii.get(i);

            // Gravity picks the circle centre: the horizontal middle of the top or bottom edge,
            // the vertical middle of the left or right edge, or the view centre. LEFT and START
            // are different constants, so both labels are needed.
            switch (gravity) {
                case Gravity.TOP:
                    // Fill mode paints a solid disc and then a 5 px outline at the same alpha; the
                    // other mode draws only the outline.
                    if (fill) {
                        paint.setStyle(Paint.Style.FILL);
                        canvas.drawCircle(getWidth() / 2, 0, coreRadius + radius, paint);
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(5);
                        canvas.drawCircle(getWidth() / 2, 0, coreRadius + radius, paint);
                    }else {
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(5);
                        canvas.drawCircle(getWidth() / 2, 0, coreRadius + radius, paint);
                    }

                    break;
                case Gravity.LEFT:
                case Gravity.START:
                    if (fill) {
                        paint.setStyle(Paint.Style.FILL);
                        canvas.drawCircle(0, getHeight() / 2, coreRadius + radius, paint);
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(5);
                        canvas.drawCircle(0, getHeight() / 2, coreRadius + radius, paint);
                    }else{
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(5);
                        canvas.drawCircle(0, getHeight() / 2, coreRadius + radius, paint);
                    }

                    break;
                case Gravity.RIGHT:
                case Gravity.END:
                    if (fill) {
                        paint.setStyle(Paint.Style.FILL);
                        canvas.drawCircle(getWidth(), getHeight() / 2, coreRadius + radius, paint);
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(5);
                        canvas.drawCircle(getWidth(), getHeight() / 2, coreRadius + radius, paint);
                    }else {
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(5);
                        canvas.drawCircle(getWidth(), getHeight() / 2, coreRadius + radius, paint);
                    }
                    break;
                case Gravity.BOTTOM:
                    if (fill) {
                        paint.setStyle(Paint.Style.FILL);
                        canvas.drawCircle(getWidth() / 2, getHeight(), coreRadius + radius, paint);
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(5);
                        canvas.drawCircle(getWidth() / 2, getHeight(), coreRadius + radius, paint);
                    }else {
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(5);
                        canvas.drawCircle(getWidth() / 2, getHeight(), coreRadius + radius, paint);
                    }
                    break;
                case Gravity.CENTER:
                    if (fill) {
                        paint.setStyle(Paint.Style.FILL);
                        canvas.drawCircle(getWidth() / 2, getHeight() / 2, coreRadius + radius, paint);
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(5);
                        canvas.drawCircle(getWidth() / 2, getHeight() / 2, coreRadius + radius, paint);
                    }else {
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(5);
                        canvas.drawCircle(getWidth() / 2, getHeight() / 2, coreRadius + radius, paint);
                    }
                    break;
                default:
                    // 其他对齐方式不绘制
                    break;
            }

            // Alpha falls linearly with distance: with core 50, max 300 and radius 100 it becomes
            // 255 × (1 − 150/300) = 127. The new alpha and radius take effect on the next frame.
            if (alpha > 0 && coreRadius + radius < maxRadius) {
                // 透明度逐渐降低，直到完全透明
                alpha = (int) (255 * (1.0f - (coreRadius + radius) * 1.0f / maxRadius));
                alphas.set(i, alpha);
                radius += waveStep;
                radii.set(i, radius);
            } else if (radii.size() > 1) {
                // 移除已经扩散到最大半径的波纹
                radii.remove(i);
                alphas.remove(i);
                // Steps back so that the ring which shifted into slot i is not skipped.
                i--;
            }
        }

        if (((Integer) CommandJoiner.fromEnd(1, radii)).intValue() >= waveWidth) {
            // 当最新的波纹扩散超过波纹宽度时，添加一个新的波纹
            alphas.add(255);
            radii.add(0);
        }

        // invalidate schedules another onDraw, and each onDraw grows every ring by waveStep.
        if (animating) {
            // 持续刷新
            invalidate();
        }

    }

    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        invalidate(); // 窗口焦点变化时刷新画布
    }

}
