/*
 * Abstract runnable base holding state subclasses fill in: view, transformer, viewport handler,
 * value buffer and start value.
 */
package animation;

import android.view.View;

import chart.TaskDispatcher;
import chart.Transformer;
import chart.ViewPortHandler;

public abstract class AnimatorBase extends TaskDispatcher implements Runnable {

    public View view;
    public Transformer updater;
    public ViewPortHandler target;
    public float[] values;
    public float startValue;
}
