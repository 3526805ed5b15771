/*
 * Holds typed references to the root LinearLayout and the nineteen child views of the
 * activity_ir_common_tv layout, so callers can reach them without doing their own lookups. Both
 * inflate overloads end in bind. bind resolves each required id in a fixed order and then either
 * builds the holder through the constructor or throws a NullPointerException naming the first
 * absent id. Every field is final and set once in the constructor, so an instance is a fixed set
 * of views from one inflated hierarchy. Nothing is shared between instances, and each inflate call
 * creates a fresh view tree.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_ir_common_tv.xml: fl, ivArrowDown, ivArrowLeft, ivArrowRight,
 * ivArrowUp, ivBack and 13 more views.
 */
public final class ActivityIrCommonTvBinding implements ViewBinding {
    /**
     * Same object that bind received, cast to LinearLayout; if the layout's top view is another
     * type, the cast in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * This and every child field below is non-null once an instance exists through bind, because
     * bind never reaches the constructor while any lookup returned null.
     */
    @NonNull
    public final FrameLayout fl;

    @NonNull
    public final ImageView ivArrowDown;

    @NonNull
    public final ImageView ivArrowLeft;

    @NonNull
    public final ImageView ivArrowRight;

    @NonNull
    public final ImageView ivArrowUp;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivChannelDown;

    @NonNull
    public final ImageView ivChannelUp;

    @NonNull
    public final ImageView ivExt;

    @NonNull
    public final ImageView ivHome;

    @NonNull
    public final ImageView ivMenu;

    @NonNull
    public final ImageView ivNumber;

    @NonNull
    public final ImageView ivPower;

    @NonNull
    public final ImageView ivPowerTv;

    @NonNull
    public final ImageView ivVoiceDown;

    @NonNull
    public final ImageView ivVoiceUp;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvPowerName;

    @NonNull
    public final TextView tvPowerTvName;

    public ActivityIrCommonTvBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fl, @NonNull ImageView ivArrowDown, @NonNull ImageView ivArrowLeft, @NonNull ImageView ivArrowRight, @NonNull ImageView ivArrowUp, @NonNull ImageView ivBack, @NonNull ImageView ivChannelDown, @NonNull ImageView ivChannelUp, @NonNull ImageView ivExt, @NonNull ImageView ivHome, @NonNull ImageView ivMenu, @NonNull ImageView ivNumber, @NonNull ImageView ivPower, @NonNull ImageView ivPowerTv, @NonNull ImageView ivVoiceDown, @NonNull ImageView ivVoiceUp, @NonNull TextView tvOk, @NonNull TextView tvPowerName, @NonNull TextView tvPowerTvName) {
        this.rootView = rootView;
        this.fl = fl;
        this.ivArrowDown = ivArrowDown;
        this.ivArrowLeft = ivArrowLeft;
        this.ivArrowRight = ivArrowRight;
        this.ivArrowUp = ivArrowUp;
        this.ivBack = ivBack;
        this.ivChannelDown = ivChannelDown;
        this.ivChannelUp = ivChannelUp;
        this.ivExt = ivExt;
        this.ivHome = ivHome;
        this.ivMenu = ivMenu;
        this.ivNumber = ivNumber;
        this.ivPower = ivPower;
        this.ivPowerTv = ivPowerTv;
        this.ivVoiceDown = ivVoiceDown;
        this.ivVoiceUp = ivVoiceUp;
        this.tvOk = tvOk;
        this.tvPowerName = tvPowerName;
        this.tvPowerTvName = tvPowerTvName;
    }

    /**
     * Satisfies ViewBinding by returning the root held since construction, without inflating
     * again.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes no parent, so the root gets no layout params from a container and is left unattached;
     * the caller must place it, for example with setContentView.
     */
    @NonNull
    public static ActivityIrCommonTvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityIrCommonTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own top view rather than parent,
        // which is what bind needs; parent is used here only to build layout params, so it may be
        // null when attachToParent is false.
        View root = inflater.inflate(R.layout.activity_ir_common_tv, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this addView call throws
            // NullPointerException.
            parent.addView(root);
        }
        // Binding runs after attaching, so if a lookup fails, the new root has already been added
        // to parent.
        return bind(root);
    }

    /**
     * Expects the top view of an activity_ir_common_tv hierarchy; ViewBindings.findChildViewById
     * searches only below rootView, so rootView itself never matches an id.
     */
    @NonNull
    public static ActivityIrCommonTvBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // The labeled block lets any failed lookup jump to the error path with break; falling off
        // its end never happens, because the last statement inside returns.
        missingId: {
            id = R.id.fl;
            FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
            if (fl == null) {
                break missingId;
            }
            id = R.id.iv_arrow_down;
            ImageView ivArrowDown = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowDown == null) {
                break missingId;
            }
            id = R.id.iv_arrow_left;
            ImageView ivArrowLeft = ViewBindings.findChildViewById(rootView, id);
            // Example: if fl, iv_arrow_down and iv_arrow_left resolve but iv_arrow_right does not,
            // the block breaks at the next check with id equal to R.id.iv_arrow_right, and none of
            // the later ids are looked up.
            if (ivArrowLeft == null) {
                break missingId;
            }
            id = R.id.iv_arrow_right;
            ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowRight == null) {
                break missingId;
            }
            id = R.id.iv_arrow_up;
            ImageView ivArrowUp = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowUp == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.iv_channel_down;
            ImageView ivChannelDown = ViewBindings.findChildViewById(rootView, id);
            if (ivChannelDown == null) {
                break missingId;
            }
            id = R.id.iv_channel_up;
            ImageView ivChannelUp = ViewBindings.findChildViewById(rootView, id);
            if (ivChannelUp == null) {
                break missingId;
            }
            id = R.id.iv_ext;
            ImageView ivExt = ViewBindings.findChildViewById(rootView, id);
            if (ivExt == null) {
                break missingId;
            }
            id = R.id.iv_home;
            ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
            if (ivHome == null) {
                break missingId;
            }
            id = R.id.iv_menu;
            ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
            if (ivMenu == null) {
                break missingId;
            }
            id = R.id.iv_number;
            ImageView ivNumber = ViewBindings.findChildViewById(rootView, id);
            if (ivNumber == null) {
                break missingId;
            }
            id = R.id.iv_power;
            ImageView ivPower = ViewBindings.findChildViewById(rootView, id);
            if (ivPower == null) {
                break missingId;
            }
            // The lookup must use this exact id; a layout that renames it makes bind throw here
            // even if the view exists.
            id = R.id.iv_powerTv;
            ImageView ivPowerTv = ViewBindings.findChildViewById(rootView, id);
            if (ivPowerTv == null) {
                break missingId;
            }
            id = R.id.iv_voice_down;
            ImageView ivVoiceDown = ViewBindings.findChildViewById(rootView, id);
            if (ivVoiceDown == null) {
                break missingId;
            }
            id = R.id.iv_voice_up;
            ImageView ivVoiceUp = ViewBindings.findChildViewById(rootView, id);
            if (ivVoiceUp == null) {
                break missingId;
            }
            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }
            id = R.id.tv_power_name;
            TextView tvPowerName = ViewBindings.findChildViewById(rootView, id);
            if (tvPowerName == null) {
                break missingId;
            }
            id = R.id.tv_power_tv_name;
            TextView tvPowerTvName = ViewBindings.findChildViewById(rootView, id);
            if (tvPowerTvName == null) {
                break missingId;
            }
            // Reached only when all nineteen lookups succeeded; the arguments follow constructor
            // order, and because many are ImageViews, reordering them would compile but silently
            // swap fields.
            return new ActivityIrCommonTvBinding((LinearLayout) rootView, fl, ivArrowDown, ivArrowLeft, ivArrowRight, ivArrowUp, ivBack, ivChannelDown, ivChannelUp, ivExt, ivHome, ivMenu, ivNumber, ivPower, ivPowerTv, ivVoiceDown, ivVoiceUp, tvOk, tvPowerName, tvPowerTvName);
        }
        // getResourceName turns the numeric id into a readable name ending in id/ and the entry
        // name, such as id/iv_arrow_right in the example above.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here with a descriptive exception surfaces a layout mismatch at bind time
        // instead of as a null field later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
