/*
 * Toggles the selected flag of a test result when its row, or a child view inside the row, is
 * tapped, then redraws unselectedAdapter. Both callbacks run the same steps, so either tap flips
 * the same entry.
 */
package app.iot.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class MacRateItemClickListener implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    public final MacRateTestActivity activity;

    public MacRateItemClickListener(MacRateTestActivity macRateTestActivity) {
        this.activity = macRateTestActivity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        MacRateTestActivity macRateTestActivity = this.activity;
        // The position i indexes results directly, so the adapter's rows must be in the same order
        // as results. Each tap flips true to false and back.
        macRateTestActivity.results.get(i).setSelect(!macRateTestActivity.results.get(i).isSelect());
        // The whole list is redrawn, not just the changed row.
        macRateTestActivity.unselectedAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        MacRateTestActivity macRateTestActivity = this.activity;
        macRateTestActivity.results.get(i).setSelect(!macRateTestActivity.results.get(i).isSelect());
        // This is the same full refresh as the child-click path.
        macRateTestActivity.unselectedAdapter.notifyDataSetChanged();
    }
}
