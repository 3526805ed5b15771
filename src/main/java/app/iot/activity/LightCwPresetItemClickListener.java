/*
 * Opens the name editing dialog for the tapped preset when a child view in an adapter row is
 * clicked. Both modes make the same call with the row position. Neither the adapter nor the
 * clicked view is read, so any child with this click listener triggers the rename.
 */
package app.iot.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class LightCwPresetItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    // Distinguishes the adapters this listener is attached to.
    public final int mode;
    public final LightCwPresetActivity activity;

    public LightCwPresetItemClickListener(LightCwPresetActivity lightCwPresetActivity, int mode) {
        this.mode = mode;
        this.activity = lightCwPresetActivity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        LightCwPresetActivity lightCwPresetActivity = this.activity;
        switch (this.mode) {
            case 0:
                LightCwPresetActivity.Companion companion = LightCwPresetActivity.Companion;
                // position is the adapter position as BaseQuickAdapter gives it, passed on without
                // checking it against the presets list.
                lightCwPresetActivity.showEditNameDialog(position);
                return;
            default:
                LightCwPresetActivity.Companion companion2 = LightCwPresetActivity.Companion;
                lightCwPresetActivity.showEditNameDialog(position);
                return;
        }
    }
}
