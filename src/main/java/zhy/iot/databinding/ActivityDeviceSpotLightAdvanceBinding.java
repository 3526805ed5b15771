/*
 * Gives typed, non-null references to the views in the activity_device_spot_light_advance layout,
 * built once for each inflated tree. Both inflate overloads end in bind. bind looks up each
 * required child id in a fixed order, stops at the first one that is absent and throws with its
 * resource name, and otherwise hands every view to the constructor. The included title is not kept
 * as a raw view: bind wraps it in a CommonTitleBlackBinding. The instance holds only what bind
 * found, and every field is final and set once in the constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_device_spot_light_advance.xml: rlColorBig, rlColorClose,
 * rlColorPercent, rlColorSmall, rlColorThreeDown, rlColorType and 31 more views.
 */
public final class ActivityDeviceSpotLightAdvanceBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot. bind casts whatever root it is given to
     * LinearLayout, so a root of another type fails there with a ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Nested binding for the included title rather than a plain View. It is the last constructor
     * parameter even though it is declared second here.
     */
    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    /**
     * Like every field below, it is set once in the constructor from a view that bind has already
     * checked for null, so it stays non-null for the life of the binding.
     */
    @NonNull
    public final RelativeLayout rlColorBig;

    @NonNull
    public final RelativeLayout rlColorClose;

    @NonNull
    public final RelativeLayout rlColorPercent;

    @NonNull
    public final RelativeLayout rlColorSmall;

    @NonNull
    public final RelativeLayout rlColorThreeDown;

    @NonNull
    public final RelativeLayout rlColorType;

    @NonNull
    public final RelativeLayout rlDarkTime;

    @NonNull
    public final RelativeLayout rlFlashTime;

    @NonNull
    public final RelativeLayout rlLight;

    @NonNull
    public final RelativeLayout rlLightGrow;

    @NonNull
    public final RelativeLayout rlMode;

    @NonNull
    public final RelativeLayout rlNoise;

    @NonNull
    public final RelativeLayout rlSensitive;

    @NonNull
    public final RelativeLayout rlSingleFrequency;

    /**
     * Looked up as RecyclerView, so if the rv id names a view of another class, the assignment in
     * bind throws ClassCastException instead of reaching the missing-view message.
     */
    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvColorBig;

    @NonNull
    public final TextView tvColorClose;

    @NonNull
    public final TextView tvColorPercent;

    @NonNull
    public final TextView tvColorSmall;

    @NonNull
    public final TextView tvColorThreeDown;

    @NonNull
    public final TextView tvColorType;

    @NonNull
    public final TextView tvDarkTime;

    @NonNull
    public final TextView tvFlashTime;

    @NonNull
    public final TextView tvFlashTimeData;

    @NonNull
    public final TextView tvLight;

    @NonNull
    public final TextView tvLightGrow;

    @NonNull
    public final TextView tvMode;

    @NonNull
    public final TextView tvNoise;

    @NonNull
    public final TextView tvSensitive;

    @NonNull
    public final TextView tvSingleFrequency;

    /**
     * vColor0 to vColor5 are looked up as plain View, so bind accepts any view class under those
     * ids.
     */
    @NonNull
    public final View vColor0;

    @NonNull
    public final View vColor1;

    @NonNull
    public final View vColor2;

    @NonNull
    public final View vColor3;

    @NonNull
    public final View vColor4;

    @NonNull
    public final View vColor5;

    /**
     * Arguments must come in exactly this order. Most of them share the RelativeLayout or TextView
     * type, so a swapped pair still compiles and silently binds the wrong views. commonTitle comes
     * last here, unlike its field position.
     */
    public ActivityDeviceSpotLightAdvanceBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlColorBig, @NonNull RelativeLayout rlColorClose, @NonNull RelativeLayout rlColorPercent, @NonNull RelativeLayout rlColorSmall, @NonNull RelativeLayout rlColorThreeDown, @NonNull RelativeLayout rlColorType, @NonNull RelativeLayout rlDarkTime, @NonNull RelativeLayout rlFlashTime, @NonNull RelativeLayout rlLight, @NonNull RelativeLayout rlLightGrow, @NonNull RelativeLayout rlMode, @NonNull RelativeLayout rlNoise, @NonNull RelativeLayout rlSensitive, @NonNull RelativeLayout rlSingleFrequency, @NonNull RecyclerView rv, @NonNull TextView tvColorBig, @NonNull TextView tvColorClose, @NonNull TextView tvColorPercent, @NonNull TextView tvColorSmall, @NonNull TextView tvColorThreeDown, @NonNull TextView tvColorType, @NonNull TextView tvDarkTime, @NonNull TextView tvFlashTime, @NonNull TextView tvFlashTimeData, @NonNull TextView tvLight, @NonNull TextView tvLightGrow, @NonNull TextView tvMode, @NonNull TextView tvNoise, @NonNull TextView tvSensitive, @NonNull TextView tvSingleFrequency, @NonNull View vColor0, @NonNull View vColor1, @NonNull View vColor2, @NonNull View vColor3, @NonNull View vColor4, @NonNull View vColor5, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.rlColorBig = rlColorBig;
        this.rlColorClose = rlColorClose;
        this.rlColorPercent = rlColorPercent;
        this.rlColorSmall = rlColorSmall;
        this.rlColorThreeDown = rlColorThreeDown;
        this.rlColorType = rlColorType;
        this.rlDarkTime = rlDarkTime;
        this.rlFlashTime = rlFlashTime;
        this.rlLight = rlLight;
        this.rlLightGrow = rlLightGrow;
        this.rlMode = rlMode;
        this.rlNoise = rlNoise;
        this.rlSensitive = rlSensitive;
        this.rlSingleFrequency = rlSingleFrequency;
        this.rv = rv;
        this.tvColorBig = tvColorBig;
        this.tvColorClose = tvColorClose;
        this.tvColorPercent = tvColorPercent;
        this.tvColorSmall = tvColorSmall;
        this.tvColorThreeDown = tvColorThreeDown;
        this.tvColorType = tvColorType;
        this.tvDarkTime = tvDarkTime;
        this.tvFlashTime = tvFlashTime;
        this.tvFlashTimeData = tvFlashTimeData;
        this.tvLight = tvLight;
        this.tvLightGrow = tvLightGrow;
        this.tvMode = tvMode;
        this.tvNoise = tvNoise;
        this.tvSensitive = tvSensitive;
        this.tvSingleFrequency = tvSingleFrequency;
        this.vColor0 = vColor0;
        this.vColor1 = vColor1;
        this.vColor2 = vColor2;
        this.vColor3 = vColor3;
        this.vColor4 = vColor4;
        this.vColor5 = vColor5;
        this.commonTitle = commonTitle;
    }

    /**
     * Returns the same stored root on every call. The override narrows the return type from View
     * to LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Shortcut for inflating with no parent and no attach. With no parent, the XML root's layout_
     * attributes have no parent to build LayoutParams from.
     */
    @NonNull
    public static ActivityDeviceSpotLightAdvanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityDeviceSpotLightAdvanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching. inflate with true would return
        // parent rather than the new root, and bind needs the layout's own root.
        View root = inflater.inflate(R.layout.activity_device_spot_light_advance, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing view throws only after the root has already been
        // added to parent.
        return bind(root);
    }

    /**
     * rootView must be the root of this layout. Each id is searched among its children, and the
     * first absent one aborts the whole bind with no partial result.
     */
    @NonNull
    public static ActivityDeviceSpotLightAdvanceBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Each break leaves this block with id still set to the lookup that failed. The only way
        // through is the return at its end, so reaching the code after the block always means a
        // view was missing. For example, if rl_color_big exists but rl_color_close does not, the
        // break happens with id = R.id.rl_color_close, and the later ids are never checked.
        missingId: {
            id = R.id.rl_color_big;
            RelativeLayout rlColorBig = ViewBindings.findChildViewById(rootView, id);
            if (rlColorBig == null) {
                break missingId;
            }
            id = R.id.rl_color_close;
            RelativeLayout rlColorClose = ViewBindings.findChildViewById(rootView, id);
            if (rlColorClose == null) {
                break missingId;
            }
            id = R.id.rl_color_percent;
            RelativeLayout rlColorPercent = ViewBindings.findChildViewById(rootView, id);
            if (rlColorPercent == null) {
                break missingId;
            }
            id = R.id.rl_color_small;
            RelativeLayout rlColorSmall = ViewBindings.findChildViewById(rootView, id);
            if (rlColorSmall == null) {
                break missingId;
            }
            id = R.id.rl_color_three_down;
            RelativeLayout rlColorThreeDown = ViewBindings.findChildViewById(rootView, id);
            if (rlColorThreeDown == null) {
                break missingId;
            }
            id = R.id.rl_color_type;
            RelativeLayout rlColorType = ViewBindings.findChildViewById(rootView, id);
            if (rlColorType == null) {
                break missingId;
            }
            id = R.id.rl_dark_time;
            RelativeLayout rlDarkTime = ViewBindings.findChildViewById(rootView, id);
            if (rlDarkTime == null) {
                break missingId;
            }
            id = R.id.rl_flash_time;
            RelativeLayout rlFlashTime = ViewBindings.findChildViewById(rootView, id);
            if (rlFlashTime == null) {
                break missingId;
            }
            id = R.id.rl_light;
            RelativeLayout rlLight = ViewBindings.findChildViewById(rootView, id);
            if (rlLight == null) {
                break missingId;
            }
            id = R.id.rl_light_grow;
            RelativeLayout rlLightGrow = ViewBindings.findChildViewById(rootView, id);
            if (rlLightGrow == null) {
                break missingId;
            }
            id = R.id.rl_mode;
            RelativeLayout rlMode = ViewBindings.findChildViewById(rootView, id);
            if (rlMode == null) {
                break missingId;
            }
            id = R.id.rl_noise;
            RelativeLayout rlNoise = ViewBindings.findChildViewById(rootView, id);
            if (rlNoise == null) {
                break missingId;
            }
            id = R.id.rl_sensitive;
            RelativeLayout rlSensitive = ViewBindings.findChildViewById(rootView, id);
            if (rlSensitive == null) {
                break missingId;
            }
            id = R.id.rl_single_frequency;
            RelativeLayout rlSingleFrequency = ViewBindings.findChildViewById(rootView, id);
            if (rlSingleFrequency == null) {
                break missingId;
            }
            // From here the lookup types change from RelativeLayout to RecyclerView and then
            // TextView. Each local's declared type is the class the view under that id must have.
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }
            id = R.id.tv_color_big;
            TextView tvColorBig = ViewBindings.findChildViewById(rootView, id);
            if (tvColorBig == null) {
                break missingId;
            }
            id = R.id.tv_color_close;
            TextView tvColorClose = ViewBindings.findChildViewById(rootView, id);
            if (tvColorClose == null) {
                break missingId;
            }
            id = R.id.tv_color_percent;
            TextView tvColorPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvColorPercent == null) {
                break missingId;
            }
            id = R.id.tv_color_small;
            TextView tvColorSmall = ViewBindings.findChildViewById(rootView, id);
            if (tvColorSmall == null) {
                break missingId;
            }
            id = R.id.tv_color_three_down;
            TextView tvColorThreeDown = ViewBindings.findChildViewById(rootView, id);
            if (tvColorThreeDown == null) {
                break missingId;
            }
            id = R.id.tv_color_type;
            TextView tvColorType = ViewBindings.findChildViewById(rootView, id);
            if (tvColorType == null) {
                break missingId;
            }
            id = R.id.tv_dark_time;
            TextView tvDarkTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDarkTime == null) {
                break missingId;
            }
            id = R.id.tv_flash_time;
            TextView tvFlashTime = ViewBindings.findChildViewById(rootView, id);
            if (tvFlashTime == null) {
                break missingId;
            }
            id = R.id.tv_flash_time_data;
            TextView tvFlashTimeData = ViewBindings.findChildViewById(rootView, id);
            if (tvFlashTimeData == null) {
                break missingId;
            }
            id = R.id.tv_light;
            TextView tvLight = ViewBindings.findChildViewById(rootView, id);
            if (tvLight == null) {
                break missingId;
            }
            id = R.id.tv_light_grow;
            TextView tvLightGrow = ViewBindings.findChildViewById(rootView, id);
            if (tvLightGrow == null) {
                break missingId;
            }
            id = R.id.tv_mode;
            TextView tvMode = ViewBindings.findChildViewById(rootView, id);
            if (tvMode == null) {
                break missingId;
            }
            id = R.id.tv_noise;
            TextView tvNoise = ViewBindings.findChildViewById(rootView, id);
            if (tvNoise == null) {
                break missingId;
            }
            id = R.id.tv_sensitive;
            TextView tvSensitive = ViewBindings.findChildViewById(rootView, id);
            if (tvSensitive == null) {
                break missingId;
            }
            id = R.id.tv_single_frequency;
            TextView tvSingleFrequency = ViewBindings.findChildViewById(rootView, id);
            if (tvSingleFrequency == null) {
                break missingId;
            }
            // These lookups accept any View subclass. A failure still names its id; for example,
            // v_color3 is reached only after v_color0 to v_color2 were all found.
            id = R.id.v_color0;
            View vColor0 = ViewBindings.findChildViewById(rootView, id);
            if (vColor0 == null) {
                break missingId;
            }
            id = R.id.v_color1;
            View vColor1 = ViewBindings.findChildViewById(rootView, id);
            if (vColor1 == null) {
                break missingId;
            }
            id = R.id.v_color2;
            View vColor2 = ViewBindings.findChildViewById(rootView, id);
            if (vColor2 == null) {
                break missingId;
            }
            id = R.id.v_color3;
            View vColor3 = ViewBindings.findChildViewById(rootView, id);
            if (vColor3 == null) {
                break missingId;
            }
            id = R.id.v_color4;
            View vColor4 = ViewBindings.findChildViewById(rootView, id);
            if (vColor4 == null) {
                break missingId;
            }
            id = R.id.v_color5;
            View vColor5 = ViewBindings.findChildViewById(rootView, id);
            if (vColor5 == null) {
                break missingId;
            }
            // The included title is first looked up as a plain View, so a missing include follows
            // the same missingId path as the other views.
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            // Only the include's root is checked above. An exception thrown inside
            // CommonTitleBlackBinding.bind propagates out of this call, not through missingId.
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            // The cast fails with ClassCastException if the root is not a LinearLayout. The
            // argument order must match the constructor, with commonTitle last.
            return new ActivityDeviceSpotLightAdvanceBinding((LinearLayout) rootView, rlColorBig, rlColorClose, rlColorPercent, rlColorSmall, rlColorThreeDown, rlColorType, rlDarkTime, rlFlashTime, rlLight, rlLightGrow, rlMode, rlNoise, rlSensitive, rlSingleFrequency, rv, tvColorBig, tvColorClose, tvColorPercent, tvColorSmall, tvColorThreeDown, tvColorType, tvDarkTime, tvFlashTime, tvFlashTimeData, tvLight, tvLightGrow, tvMode, tvNoise, tvSensitive, tvSingleFrequency, vColor0, vColor1, vColor2, vColor3, vColor4, vColor5, commonTitle);
        }
        // Turns the int id into its full resource name in package:id/entry form, so the message
        // reads like "Missing required view with ID: <package>:id/rl_color_close".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
