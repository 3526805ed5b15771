/*
 * Binds the air-switch statistics screen: a line chart, a list and a swipe-refresh wrapper under a
 * ConstraintLayout root. It has no bind method. Its single inflate always inflates without a
 * parent and runs the required-view checks inline as nested ifs, so it throws on the first absent
 * view and otherwise builds the holder.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

import zhy.iot.R;

public final class ActivityDeviceAirSwitchStatisticsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LineChart chart;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * b, c and d are second references to chart, recyclerView and swipeRefresh, set from the same
     * constructor arguments.
     */
    public final LineChart b;
    public final RecyclerView c;
    public final SwipeRefreshLayout d;

    public ActivityDeviceAirSwitchStatisticsBinding(ConstraintLayout rootView, LineChart chart, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.chart = chart;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;        this.b = chart;
        this.c = recyclerView;
        this.d = swipeRefresh;

    }

    public static ActivityDeviceAirSwitchStatisticsBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.activity_device_air_switch_statistics, null, false);
        // id is updated before each lookup, so when a nested check fails and control falls through
        // to the throw, the message names the first absent view. For example, a layout with chart
        // but no common_title reports common_title.
        int id = R.id.chart;
        LineChart lineChart = (LineChart) ViewBindings.findChildViewById(inflate, R.id.chart);
        if (lineChart != null) {
            id = R.id.common_title;
            View commonTitle = ViewBindings.findChildViewById(inflate, R.id.common_title);
            if (commonTitle != null) {
                // The title view must exist for inflate to continue, and any exception thrown by
                // CommonTitleBlackBinding.bind propagates out of this inflate.
                CommonTitleBlackBinding.bind(commonTitle);
                id = R.id.rv;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv);
                if (recyclerView != null) {
                    id = R.id.srl;
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(inflate, R.id.srl);
                    if (swipeRefreshLayout != null) {
                        return new ActivityDeviceAirSwitchStatisticsBinding((ConstraintLayout) inflate, lineChart, recyclerView, swipeRefreshLayout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    /**
     * Returns the root ConstraintLayout, the same view that inflate inflated and cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
