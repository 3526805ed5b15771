/*
 * Starts a drag on a long-pressed row of one of the activity's two RecyclerViews: mode 0 uses
 * rvCond, and any other mode uses rvRun. The pressed view's ViewHolder goes to the shared
 * ItemTouchHelper, and the view is tinted light gray as feedback.
 */
package app.iot.activity;

import android.view.View;

public final class ItemLongClickDragListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemLongClickListener {
    public final androidx.recyclerview.widget.ItemTouchHelper itemTouchHelper;
    public final app.iot.activity.NetSceneActivity activity;
    // Selects which of the two lists this listener drags items in
    public final int mode;

    public ItemLongClickDragListener(androidx.recyclerview.widget.ItemTouchHelper itemTouchHelper, app.iot.activity.NetSceneActivity netSceneActivity, int i) {
        this.mode = i;
        this.itemTouchHelper = itemTouchHelper;
        this.activity = netSceneActivity;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemLongClickListener
    public final boolean onItemLongClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int i) {
        switch (this.mode) {
            case 0:
                NetSceneActivity.Companion netSceneStatics = NetSceneActivity.companion;
                // getChildViewHolder throws IllegalArgumentException if view is not a direct child
                // of rvCond, so a mode 0 listener must belong to the adapter that fills rvCond.
                itemTouchHelper.startDrag(activity.getBinding().rvCond.getChildViewHolder(view));
                app.listener2.ColorsHolder.COLORS.getClass();
                view.setBackgroundColor(app.listener2.Colors.LIGHT_GRAY_2);
                // Returning true marks the long click as handled.
                return true;
            default:
                NetSceneActivity.Companion netSceneStatics2 = NetSceneActivity.companion;
                itemTouchHelper.startDrag(activity.getBinding().rvRun.getChildViewHolder(view));
                app.listener2.ColorsHolder.COLORS.getClass();
                view.setBackgroundColor(app.listener2.Colors.LIGHT_GRAY_2);
                return true;
        }
    }
}
