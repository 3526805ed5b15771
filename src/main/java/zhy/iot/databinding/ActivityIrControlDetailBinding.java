/*
 * Binds the activity_ir_control_detail layout, whose children b, c and d are included layouts,
 * each wrapped in its own holder, next to the shared title bar. bind finds each include by id and
 * passes it to the matching holder's bind. It constructs the outer holder only after all four are
 * found; otherwise it throws a NullPointerException naming the missing id. layoutControl is not
 * looked up separately but gets the same holder as b.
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

import zhy.iot.R;

/**
 * View binding for activity_ir_control_detail.xml: b, c, d, commonTitle. layoutControl is the
 * same view as b.
 */
public final class ActivityIrControlDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final IncludeIrControlAcBinding b;

    @NonNull
    public final IncludeIrControlFanBinding c;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final IncludeIrControlTvBinding d;

    /**
     * Alias of b, not a second binding; both fields point to one IncludeIrControlAcBinding
     * instance.
     */
    @NonNull
    public final IncludeIrControlAcBinding layoutControl;

    public ActivityIrControlDetailBinding(@NonNull LinearLayout rootView, @NonNull IncludeIrControlAcBinding b, @NonNull IncludeIrControlFanBinding c, @NonNull IncludeIrControlTvBinding d, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.d = d;
        this.commonTitle = commonTitle;
        // Assigned from b rather than a parameter, so the two fields can never refer to different
        // holders.
        this.layoutControl = b;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityIrControlDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityIrControlDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's top view for bind; addView below
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_ir_control_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIrControlDetailBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Each include is bound right after it is found, so when a later id is missing, the nested
        // holders already built are simply discarded with the exception.
        missingId: {
            id = R.id.b;
            View bView = ViewBindings.findChildViewById(rootView, id);
            if (bView == null) {
                break missingId;
            }
            IncludeIrControlAcBinding b = IncludeIrControlAcBinding.bind(bView);
            id = R.id.c;
            View cView = ViewBindings.findChildViewById(rootView, id);
            if (cView == null) {
                break missingId;
            }
            IncludeIrControlFanBinding c = IncludeIrControlFanBinding.bind(cView);
            id = R.id.d;
            View dView = ViewBindings.findChildViewById(rootView, id);
            if (dView == null) {
                break missingId;
            }
            IncludeIrControlTvBinding d = IncludeIrControlTvBinding.bind(dView);
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            // Casting to LinearLayout requires the layout's top view to be one.
            return new ActivityIrControlDetailBinding((LinearLayout) rootView, b, c, d, commonTitle);
        }
        // id still holds the include that was not found, such as R.id.c when b resolved but c did
        // not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
