/*
 * When run, puts startValue and 0 into a two-slot buffer, maps it through updater.transform, hands
 * the result with the view to target.apply, then gives itself back to the shared interpolator
 * pool. copy() makes a fresh instance with the same four inputs and a new buffer.
 */
package animation;

import android.view.View;

import chart.SearchState;
import chart.TaskDispatcher;
import chart.Transformer;
import chart.ViewPortHandler;

public final class FadeAnimator extends AnimatorBase {

    public static final SearchState interpolator;

    static {
        interpolator = SearchState.create(2, (TaskDispatcher) (new FadeAnimator((ViewPortHandler) null, 0.0F, (Transformer) null, (View) null)));
        interpolator.refillRatio = 0.5F;
    }

    public FadeAnimator(ViewPortHandler viewPortHandler, float f, Transformer transformer, View view) {
        this.target = viewPortHandler;
        this.startValue = f;
        this.updater = transformer;
        this.view = view;
        this.values = new float[2];
    }

    @Override
    public final TaskDispatcher copy() {
        return new FadeAnimator(this.target, this.startValue, this.updater, this.view);
    }

    @Override
    public final void run() {
        this.values[0] = this.startValue;
        this.values[1] = 0.0F;
        this.updater.transform(this.values);
        this.target.apply(this.view, this.values);
        // Recycling comes last, as the pool may reuse this object after it.
        interpolator.recycle(this);
    }
}
