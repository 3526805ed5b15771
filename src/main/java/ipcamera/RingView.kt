package ipcamera

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The talk indicator of the play screens: an arc of a ring (from startAngle, sweepAngle degrees
 * long, between innerRadius and outerRadius) that turns while the view is shown. It is its own
 * animation: run() on a thread of its own turns the arc until the view is detached.
 */
class RingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), Runnable {
    var startAngle = 0f
    var endAngle = 0f
    var sweepAngle = 90f
    var innerRadius = 0f
    var outerRadius = 0f
    var ringWidth = 0f

    @Volatile
    private var running = false

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
    }
    private val oval = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = if (ringWidth > 0f) ringWidth else maxOf(outerRadius - innerRadius, 4f)
        // Without set radii the ring fills the view.
        val radius = if (outerRadius > 0f) outerRadius - width / 2 else minOf(this.width, height) / 2f - width
        if (radius <= 0f) return
        paint.strokeWidth = width
        oval.set(this.width / 2f - radius, height / 2f - radius, this.width / 2f + radius, height / 2f + radius)
        canvas.drawArc(oval, startAngle, sweepAngle, false, paint)
    }

    override fun run() {
        if (running) return
        running = true
        while (running && isAttachedToWindow) {
            startAngle = (startAngle + 10f) % 360f
            endAngle = startAngle + sweepAngle
            postInvalidate()
            try {
                Thread.sleep(50)
            } catch (e: InterruptedException) {
                break
            }
        }
        running = false
    }

    override fun onDetachedFromWindow() {
        running = false
        super.onDetachedFromWindow()
    }
}
