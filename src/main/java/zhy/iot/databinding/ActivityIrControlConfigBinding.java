/*
 * Wraps the activity_ir_control_config layout and exposes its buttons, arrow images, label and
 * nested title bar as final fields. inflate hands the new tree to bind. bind looks up each id in
 * order, binds the included common_title through CommonTitleBlackBinding.bind, and then either
 * constructs the holder or throws a NullPointerException naming the first missing id. Four fields
 * are aliases: powerButton, tvMode, tvTemp and tvSpeed reuse the ids of btIrConfig1 through
 * btIrConfig4. Each pair therefore refers to one view, and a change made through either name shows
 * through the other.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_ir_control_config.xml: btIrAdd, btIrConfig1, btIrConfig2, btIrConfig3,
 * btIrConfig4, ivIrNext and 7 more views. powerButton is the same view as btIrConfig1. tvMode is
 * the same view as btIrConfig2. tvTemp is the same view as btIrConfig3. tvSpeed is the same view as
 * btIrConfig4.
 */
public final class ActivityIrControlConfigBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btIrAdd;

    @NonNull
    public final Button btIrConfig1;

    @NonNull
    public final Button btIrConfig2;

    @NonNull
    public final Button btIrConfig3;

    @NonNull
    public final Button btIrConfig4;

    /**
     * Holds a nested binding for the included title bar, built from the view with id common_title,
     * rather than a plain view.
     */
    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final ImageView ivIrNext;

    @NonNull
    public final ImageView ivIrPre;

    /**
     * Same view object as btIrConfig1, under a second name.
     */
    @NonNull
    public final Button powerButton;

    @NonNull
    public final TextView tvIr;

    /**
     * tvMode, tvSpeed and tvTemp are typed TextView but hold the Buttons found under bt_ir_config
     * ids; Button extends TextView, so the wider type only limits what callers can use without a
     * cast.
     */
    @NonNull
    public final TextView tvMode;

    @NonNull
    public final TextView tvSpeed;

    @NonNull
    public final TextView tvTemp;

    /**
     * Parameter order differs from field order, because commonTitle comes last here, so positional
     * calls must follow this signature.
     */
    public ActivityIrControlConfigBinding(@NonNull LinearLayout rootView, @NonNull Button btIrAdd, @NonNull Button btIrConfig1, @NonNull Button btIrConfig2, @NonNull Button btIrConfig3, @NonNull Button btIrConfig4, @NonNull ImageView ivIrNext, @NonNull ImageView ivIrPre, @NonNull Button powerButton, @NonNull TextView tvIr, @NonNull TextView tvMode, @NonNull TextView tvSpeed, @NonNull TextView tvTemp, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.btIrAdd = btIrAdd;
        this.btIrConfig1 = btIrConfig1;
        this.btIrConfig2 = btIrConfig2;
        this.btIrConfig3 = btIrConfig3;
        this.btIrConfig4 = btIrConfig4;
        this.ivIrNext = ivIrNext;
        this.ivIrPre = ivIrPre;
        this.powerButton = powerButton;
        this.tvIr = tvIr;
        this.tvMode = tvMode;
        this.tvSpeed = tvSpeed;
        this.tvTemp = tvTemp;
        this.commonTitle = commonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityIrControlConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityIrControlConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout's top view for bind; attaching, when asked,
        // is done separately by addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_ir_control_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be an activity_ir_control_config top view that is a LinearLayout; lookups
     * search only its descendants.
     */
    @NonNull
    public static ActivityIrControlConfigBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.bt_ir_add;
            Button btIrAdd = ViewBindings.findChildViewById(rootView, id);
            if (btIrAdd == null) {
                break missingId;
            }
            id = R.id.bt_ir_config1;
            Button btIrConfig1 = ViewBindings.findChildViewById(rootView, id);
            if (btIrConfig1 == null) {
                break missingId;
            }
            id = R.id.bt_ir_config2;
            Button btIrConfig2 = ViewBindings.findChildViewById(rootView, id);
            if (btIrConfig2 == null) {
                break missingId;
            }
            id = R.id.bt_ir_config3;
            Button btIrConfig3 = ViewBindings.findChildViewById(rootView, id);
            if (btIrConfig3 == null) {
                break missingId;
            }
            id = R.id.bt_ir_config4;
            Button btIrConfig4 = ViewBindings.findChildViewById(rootView, id);
            if (btIrConfig4 == null) {
                break missingId;
            }
            id = R.id.iv_ir_next;
            ImageView ivIrNext = ViewBindings.findChildViewById(rootView, id);
            if (ivIrNext == null) {
                break missingId;
            }
            id = R.id.iv_ir_pre;
            ImageView ivIrPre = ViewBindings.findChildViewById(rootView, id);
            if (ivIrPre == null) {
                break missingId;
            }
            // Second lookup of bt_ir_config1 returns the view already held in btIrConfig1, so it
            // cannot fail here once that earlier check passed.
            id = R.id.bt_ir_config1;
            Button powerButton = ViewBindings.findChildViewById(rootView, id);
            if (powerButton == null) {
                break missingId;
            }
            id = R.id.tv_ir;
            TextView tvIr = ViewBindings.findChildViewById(rootView, id);
            if (tvIr == null) {
                break missingId;
            }
            id = R.id.bt_ir_config2;
            TextView tvMode = ViewBindings.findChildViewById(rootView, id);
            if (tvMode == null) {
                break missingId;
            }
            // tvSpeed takes bt_ir_config4 and tvTemp below takes bt_ir_config3, the reverse of
            // their field order; swapping these ids would swap the two aliases.
            id = R.id.bt_ir_config4;
            TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed == null) {
                break missingId;
            }
            id = R.id.bt_ir_config3;
            TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvTemp == null) {
                break missingId;
            }
            // The include is located last, so its holder is created only after every plain view
            // was found.
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            // Binding of the title bar's own children is delegated to
            // CommonTitleBlackBinding.bind; this method's error path covers only the missing
            // common_title view.
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            return new ActivityIrControlConfigBinding((LinearLayout) rootView, btIrAdd, btIrConfig1, btIrConfig2, btIrConfig3, btIrConfig4, ivIrNext, ivIrPre, powerButton, tvIr, tvMode, tvSpeed, tvTemp, commonTitle);
        }
        // Example: if only iv_ir_pre is absent, id is R.id.iv_ir_pre here and the message ends
        // with id/iv_ir_pre.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
