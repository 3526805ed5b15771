/*
 * Gives typed access to the sleep chart screen's LineChart and its included title bar. inflate
 * builds the views and passes the root to bind. bind looks up chart before the title, stops at the
 * first one not found and names it in the thrown NullPointerException. The title view is then
 * wrapped in a CommonTitleBlackBinding, so its children are reached through commonTitle.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

import zhy.iot.R;

/**
 * View binding for activity_device_care_sleep_chart.xml: chart, commonTitle.
 */
public final class ActivityDeviceCareSleepChartBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LineChart chart;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    public ActivityDeviceCareSleepChartBinding(@NonNull LinearLayout rootView, @NonNull LineChart chart, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.chart = chart;
        this.commonTitle = commonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDeviceCareSleepChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityDeviceCareSleepChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as this layout's root; with true the inflater
        // would return parent instead.
        View root = inflater.inflate(R.layout.activity_device_care_sleep_chart, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceCareSleepChartBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Because chart is checked first, a layout lacking both views reports chart, not
        // common_title.
        missingId: {
            id = R.id.chart;
            LineChart chart = ViewBindings.findChildViewById(rootView, id);
            if (chart == null) {
                break missingId;
            }
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            // rootView must be a LinearLayout or the cast throws ClassCastException.
            return new ActivityDeviceCareSleepChartBinding((LinearLayout) rootView, chart, commonTitle);
        }
        // id still holds the lookup that failed, so its resource name identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
