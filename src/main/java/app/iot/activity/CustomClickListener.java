package app.iot.activity;

import android.view.View;

import com.utils.DoubleClickChecker;

/**
 * A click listener that hands one tap to {@link #onSingleClick} and drops a second tap that comes
 * too fast after it.
 */
public abstract class CustomClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        if (!DoubleClickChecker.isFastDoubleClick()) {
            onSingleClick(view);
        }
    }

    public abstract void onSingleClick(View view);
}
