/*
 * Starts a drag in one of two lists on the local-condition scene screen when an item is
 * long-pressed. Mode 0 drags from rvCond and any other mode drags from rvRun. Both modes tint the
 * pressed row light gray and consume the press.
 */
package app.iot.activity;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.listener2.Colors;
import app.listener2.ColorsHolder;

public final class LongClickDragListener implements BaseQuickAdapter.OnItemLongClickListener {
    public final int mode;
    public final LocalCondSceneActivity activity;
    /**
     * A single helper passed in by the activity. It must be attached to the list that this mode
     * drags from.
     */
    public final ItemTouchHelper touchHelper;

    public LongClickDragListener(ItemTouchHelper itemTouchHelper, LocalCondSceneActivity localCondSceneActivity, int i) {
        this.mode = i;
        this.touchHelper = itemTouchHelper;
        this.activity = localCondSceneActivity;
    }

    @Override
    public final boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        switch (this.mode) {
            case 0:
                LocalCondSceneActivity.Launcher companion = LocalCondSceneActivity.Launcher;
                // getChildViewHolder expects the pressed view to be a direct child of rvCond, so
                // mode 0 belongs only on that list's adapter.
                this.touchHelper.startDrag(this.activity.getBinding().rvCond.getChildViewHolder(view));
                ColorsHolder.COLORS.getClass();
                // The gray tint is not cleared here, so it stays until something else resets the
                // row.
                view.setBackgroundColor(Colors.LIGHT_GRAY_2);
                // Returning true marks the long click as handled, so it does not fall through to
                // other handlers.
                return true;
            default:
                LocalCondSceneActivity.Launcher companion2 = LocalCondSceneActivity.Launcher;
                this.touchHelper.startDrag(this.activity.getBinding().rvRun.getChildViewHolder(view));
                ColorsHolder.COLORS.getClass();
                view.setBackgroundColor(Colors.LIGHT_GRAY_2);
                return true;
        }
    }
}
