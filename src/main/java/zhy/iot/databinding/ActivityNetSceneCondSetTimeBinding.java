/*
 * Gives typed access to the repeat row, its state text, the hour and minute wheels and the title
 * of the activity_net_scene_cond_set_time layout. inflate delegates to bind, which resolves the
 * views in a fixed order and throws on the first one it can't find. Only a fully resolved tree
 * reaches the constructor. The constructor also stores the minute wheel under a second field name,
 * so both names stay in step for the life of the binding. The wheels are WheelView instances from
 * the com.contrarywind library.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;

import zhy.iot.R;

/**
 * View binding for activity_net_scene_cond_set_time.xml: rlRepeat, tvRepeatState, wheelHour,
 * wheelMin, commonTitle. wheelMinute is the same view as wheelMin.
 */
public final class ActivityNetSceneCondSetTimeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final RelativeLayout rlRepeat;

    @NonNull
    public final TextView tvRepeatState;

    @NonNull
    public final WheelView wheelHour;

    @NonNull
    public final WheelView wheelMin;

    /**
     * The constructor has no parameter for this field; it is always filled from wheelMin.
     */
    @NonNull
    public final WheelView wheelMinute;

    public ActivityNetSceneCondSetTimeBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlRepeat, @NonNull TextView tvRepeatState, @NonNull WheelView wheelHour, @NonNull WheelView wheelMin, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.rlRepeat = rlRepeat;
        this.tvRepeatState = tvRepeatState;
        this.wheelHour = wheelHour;
        this.wheelMin = wheelMin;
        this.commonTitle = commonTitle;
        // Because this is the same reference, a listener or adapter set through wheelMinute
        // applies to wheelMin as well.
        this.wheelMinute = wheelMin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityNetSceneCondSetTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityNetSceneCondSetTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps parent's layout params while adding the view by
        // hand. This means bind receives the inflated root and not the parent. A null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.activity_net_scene_cond_set_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNetSceneCondSetTimeBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // The lookups run in declaration order: rl_repeat, tv_repeat_state, wheel_hour, wheel_min,
        // then common_title. If several views are absent, the earliest one in that list is
        // reported.
        missingId: {
            id = R.id.rl_repeat;
            RelativeLayout rlRepeat = ViewBindings.findChildViewById(rootView, id);
            if (rlRepeat == null) {
                break missingId;
            }
            id = R.id.tv_repeat_state;
            TextView tvRepeatState = ViewBindings.findChildViewById(rootView, id);
            if (tvRepeatState == null) {
                break missingId;
            }
            id = R.id.wheel_hour;
            WheelView wheelHour = ViewBindings.findChildViewById(rootView, id);
            if (wheelHour == null) {
                break missingId;
            }
            id = R.id.wheel_min;
            WheelView wheelMin = ViewBindings.findChildViewById(rootView, id);
            if (wheelMin == null) {
                break missingId;
            }
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            // The included title's root goes through its own binding's bind, which may do lookups
            // of its own and throw for its children.
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            return new ActivityNetSceneCondSetTimeBinding((LinearLayout) rootView, rlRepeat, tvRepeatState, wheelHour, wheelMin, commonTitle);
        }
        // Turns the int id into a readable resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
