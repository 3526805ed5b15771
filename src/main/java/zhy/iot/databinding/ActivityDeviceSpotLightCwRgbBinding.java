/*
 * Gives typed, non-null references to the views in the activity_device_spot_light_cw_rgb layout,
 * built once for each inflated tree. Both inflate overloads end in bind. bind looks up each
 * required child id in a fixed order, stops at the first one that is absent and throws with its
 * resource name, and otherwise hands the found views to the constructor. The constructor stores
 * each view under its primary field and also copies some of them into alias fields, so two final
 * fields can point at one view object. Nothing else is held, and every field is final and set only
 * in the constructor.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.view.ColorPicker2;
import com.warkiz.tickseekbar.TickSeekBar;

import zhy.iot.R;

/**
 * View binding for activity_device_spot_light_cw_rgb.xml: checkSwitch, cibBlue, cibBlueLife,
 * cibGreen, cibPick, cibRed and 50 more views. cp2 is the same view as colorPicker. tvBrightness is
 * the same view as tvLightData. tvColorTemp is the same view as tvLightCwData. viewColorTemp is the
 * same view as ivRgbHint. tvColorHex is the same view as tvColorData.
 * ivSwitch is the same view as checkSwitch.
 * colorRed is the same view as cibRed.
 * colorYellow is the same view as cibYellow.
 * colorGreen is the same view as cibGreen.
 * colorCyan is the same view as cibBlueLife.
 * colorBlue is the same view as cibBlue.
 * colorMagenta is the same view as cibPick.
 * colorWhite is the same view as cibWhite.
 * tvFirstGear is the same view as tvOpenTimeDate.
 * tvSecondGear is the same view as tvCloseTimeDate.
 */
public final class ActivityDeviceSpotLightCwRgbBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot. bind casts the root it is given to
     * LinearLayout, so a root of another type fails there with a ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * check_switch is the first id bind checks, so a layout missing it fails before any other
     * lookup is made.
     */
    @NonNull
    public final ImageView checkSwitch;

    /**
     * The cib* fields are plain Views looked up without a subtype, so bind accepts any view class
     * under those ids.
     */
    @NonNull
    public final View cibBlue;

    @NonNull
    public final View cibBlueLife;

    @NonNull
    public final View cibGreen;

    @NonNull
    public final View cibPick;

    @NonNull
    public final View cibRed;

    @NonNull
    public final View cibWhite;

    @NonNull
    public final View cibYellow;

    /**
     * colorBlue through colorYellow have no lookup of their own in bind. The constructor fills
     * them from the cib* parameters, so a change made to a view through either field changes the
     * same object.
     */
    @NonNull
    public final View colorBlue;

    @NonNull
    public final View colorCyan;

    @NonNull
    public final View colorGreen;

    @NonNull
    public final View colorMagenta;

    @NonNull
    public final ColorPicker2 colorPicker;

    @NonNull
    public final View colorRed;

    @NonNull
    public final View colorWhite;

    @NonNull
    public final View colorYellow;

    /**
     * cp2 has no constructor parameter of its own. It is filled from the colorPicker parameter, so
     * both fields always hold one object.
     */
    @NonNull
    public final ColorPicker2 cp2;

    /**
     * The four cv* fields are MaterialCardView instances, and each one is a separate required
     * lookup in bind.
     */
    @NonNull
    public final MaterialCardView cvAdvance;

    @NonNull
    public final MaterialCardView cvCloseTime;

    @NonNull
    public final MaterialCardView cvOpenTime;

    @NonNull
    public final MaterialCardView cvPreset;

    /**
     * The gp* fields are looked up as plain View, so bind does not check their concrete class.
     */
    @NonNull
    public final View gpAdvance;

    @NonNull
    public final View gpColor;

    @NonNull
    public final View gpLight;

    @NonNull
    public final View gpLightCw;

    @NonNull
    public final View gpTime;

    @NonNull
    public final ImageView ivCw;

    @NonNull
    public final ImageView ivGradient;

    @NonNull
    public final ImageView ivLightCwStrong;

    @NonNull
    public final ImageView ivLightCwWeak;

    @NonNull
    public final ImageView ivLightStrong;

    @NonNull
    public final ImageView ivLightWeak;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView ivPresetTitle;

    @NonNull
    public final ImageView ivRgb;

    @NonNull
    public final ImageView ivRgbHint;

    @NonNull
    public final ImageView ivRhythm;

    @NonNull
    public final ImageView ivSwitch;

    @NonNull
    public final RelativeLayout rlPreset;

    @NonNull
    public final RecyclerView rvPresetData;

    /**
     * sbLight and sbLightCw are TickSeekBar instances. As with the other typed lookups, a view of
     * a different class under these ids fails with ClassCastException in bind.
     */
    @NonNull
    public final TickSeekBar sbLight;

    @NonNull
    public final TickSeekBar sbLightCw;

    /**
     * siCw1 to siCw5 are five separate required plain Views, and bind checks them in numeric
     * order.
     */
    @NonNull
    public final View siCw1;

    @NonNull
    public final View siCw2;

    @NonNull
    public final View siCw3;

    @NonNull
    public final View siCw4;

    @NonNull
    public final View siCw5;

    /**
     * tvBrightness and the other alias TextViews are declared among the looked-up fields, but bind
     * never looks them up; only their primaries appear there.
     */
    @NonNull
    public final TextView tvBrightness;

    @NonNull
    public final TextView tvCloseTimeDate;

    @NonNull
    public final TextView tvColorData;

    @NonNull
    public final TextView tvColorHex;

    @NonNull
    public final TextView tvColorTemp;

    @NonNull
    public final TextView tvFirstGear;

    @NonNull
    public final TextView tvLightCwData;

    @NonNull
    public final TextView tvLightData;

    @NonNull
    public final TextView tvModelData;

    @NonNull
    public final TextView tvOpenTimeDate;

    @NonNull
    public final TextView tvPresetTitleData;

    @NonNull
    public final TextView tvSecondGear;

    @NonNull
    public final TextView tvStateData;

    /**
     * Declared as ImageView because it is set from ivRgbHint, which bind looks up as ImageView.
     */
    @NonNull
    public final ImageView viewColorTemp;

    /**
     * Takes only the looked-up views, in bind's lookup order; the alias fields get no parameter of
     * their own. Many parameters share the View, ImageView or TextView type, so a swapped pair
     * still compiles and silently binds the wrong views.
     */
    public ActivityDeviceSpotLightCwRgbBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkSwitch, @NonNull View cibBlue, @NonNull View cibBlueLife, @NonNull View cibGreen, @NonNull View cibPick, @NonNull View cibRed, @NonNull View cibWhite, @NonNull View cibYellow, @NonNull ColorPicker2 colorPicker, @NonNull MaterialCardView cvAdvance, @NonNull MaterialCardView cvCloseTime, @NonNull MaterialCardView cvOpenTime, @NonNull MaterialCardView cvPreset, @NonNull View gpAdvance, @NonNull View gpColor, @NonNull View gpLight, @NonNull View gpLightCw, @NonNull View gpTime, @NonNull ImageView ivCw, @NonNull ImageView ivGradient, @NonNull ImageView ivLightCwStrong, @NonNull ImageView ivLightCwWeak, @NonNull ImageView ivLightStrong, @NonNull ImageView ivLightWeak, @NonNull ImageView ivLogo, @NonNull ImageView ivPresetTitle, @NonNull ImageView ivRgb, @NonNull ImageView ivRgbHint, @NonNull ImageView ivRhythm, @NonNull RelativeLayout rlPreset, @NonNull RecyclerView rvPresetData, @NonNull TickSeekBar sbLight, @NonNull TickSeekBar sbLightCw, @NonNull View siCw1, @NonNull View siCw2, @NonNull View siCw3, @NonNull View siCw4, @NonNull View siCw5, @NonNull TextView tvCloseTimeDate, @NonNull TextView tvColorData, @NonNull TextView tvLightCwData, @NonNull TextView tvLightData, @NonNull TextView tvModelData, @NonNull TextView tvOpenTimeDate, @NonNull TextView tvPresetTitleData, @NonNull TextView tvStateData) {
        this.rootView = rootView;
        this.checkSwitch = checkSwitch;
        this.cibBlue = cibBlue;
        this.cibBlueLife = cibBlueLife;
        this.cibGreen = cibGreen;
        this.cibPick = cibPick;
        this.cibRed = cibRed;
        this.cibWhite = cibWhite;
        this.cibYellow = cibYellow;
        this.colorPicker = colorPicker;
        this.cvAdvance = cvAdvance;
        this.cvCloseTime = cvCloseTime;
        this.cvOpenTime = cvOpenTime;
        this.cvPreset = cvPreset;
        this.gpAdvance = gpAdvance;
        this.gpColor = gpColor;
        this.gpLight = gpLight;
        this.gpLightCw = gpLightCw;
        this.gpTime = gpTime;
        this.ivCw = ivCw;
        this.ivGradient = ivGradient;
        this.ivLightCwStrong = ivLightCwStrong;
        this.ivLightCwWeak = ivLightCwWeak;
        this.ivLightStrong = ivLightStrong;
        this.ivLightWeak = ivLightWeak;
        this.ivLogo = ivLogo;
        this.ivPresetTitle = ivPresetTitle;
        this.ivRgb = ivRgb;
        this.ivRgbHint = ivRgbHint;
        this.ivRhythm = ivRhythm;
        this.rlPreset = rlPreset;
        this.rvPresetData = rvPresetData;
        this.sbLight = sbLight;
        this.sbLightCw = sbLightCw;
        this.siCw1 = siCw1;
        this.siCw2 = siCw2;
        this.siCw3 = siCw3;
        this.siCw4 = siCw4;
        this.siCw5 = siCw5;
        this.tvCloseTimeDate = tvCloseTimeDate;
        this.tvColorData = tvColorData;
        this.tvLightCwData = tvLightCwData;
        this.tvLightData = tvLightData;
        this.tvModelData = tvModelData;
        this.tvOpenTimeDate = tvOpenTimeDate;
        this.tvPresetTitleData = tvPresetTitleData;
        this.tvStateData = tvStateData;
        // The alias assignments read the parameters, not the fields set above, so their place
        // after the primaries has no effect. Each alias ends up sharing one object with its
        // primary.
        this.cp2 = colorPicker;
        this.tvBrightness = tvLightData;
        this.tvColorTemp = tvLightCwData;
        this.viewColorTemp = ivRgbHint;
        this.tvColorHex = tvColorData;
        this.ivSwitch = checkSwitch;
        this.colorRed = cibRed;
        this.colorYellow = cibYellow;
        this.colorGreen = cibGreen;
        this.colorCyan = cibBlueLife;
        this.colorBlue = cibBlue;
        this.colorMagenta = cibPick;
        this.colorWhite = cibWhite;
        this.tvFirstGear = tvOpenTimeDate;
        this.tvSecondGear = tvCloseTimeDate;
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
    public static ActivityDeviceSpotLightCwRgbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityDeviceSpotLightCwRgbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching. inflate with true would return
        // parent rather than the new root, and bind needs the layout's own root.
        View root = inflater.inflate(R.layout.activity_device_spot_light_cw_rgb, parent, false);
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
     * rootView must be the root of this layout. Only primary ids are looked up, 46 of them from
     * check_switch to tv_state_data; no alias has an id here, and the first absent id aborts the
     * bind with no partial result.
     */
    @NonNull
    public static ActivityDeviceSpotLightCwRgbBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Each break leaves this block with id still set to the lookup that failed, and the only
        // way through is the return at its end. For example, if every view up to cv_open_time is
        // found but cv_preset is missing, the break leaves id = R.id.cv_preset, and gp_advance and
        // everything after it are never looked up.
        missingId: {
            id = R.id.check_switch;
            ImageView checkSwitch = ViewBindings.findChildViewById(rootView, id);
            if (checkSwitch == null) {
                break missingId;
            }
            id = R.id.cib_blue;
            View cibBlue = ViewBindings.findChildViewById(rootView, id);
            if (cibBlue == null) {
                break missingId;
            }
            id = R.id.cib_blue_life;
            View cibBlueLife = ViewBindings.findChildViewById(rootView, id);
            if (cibBlueLife == null) {
                break missingId;
            }
            id = R.id.cib_green;
            View cibGreen = ViewBindings.findChildViewById(rootView, id);
            if (cibGreen == null) {
                break missingId;
            }
            id = R.id.cib_pick;
            View cibPick = ViewBindings.findChildViewById(rootView, id);
            if (cibPick == null) {
                break missingId;
            }
            id = R.id.cib_red;
            View cibRed = ViewBindings.findChildViewById(rootView, id);
            if (cibRed == null) {
                break missingId;
            }
            id = R.id.cib_white;
            View cibWhite = ViewBindings.findChildViewById(rootView, id);
            if (cibWhite == null) {
                break missingId;
            }
            id = R.id.cib_yellow;
            View cibYellow = ViewBindings.findChildViewById(rootView, id);
            if (cibYellow == null) {
                break missingId;
            }
            // Looked up as ColorPicker2, so if this id names a view of another class, the
            // assignment throws ClassCastException instead of reaching the missing-view message.
            // This one view also backs cp2.
            id = R.id.color_picker;
            ColorPicker2 colorPicker = ViewBindings.findChildViewById(rootView, id);
            if (colorPicker == null) {
                break missingId;
            }
            id = R.id.cv_advance;
            MaterialCardView cvAdvance = ViewBindings.findChildViewById(rootView, id);
            if (cvAdvance == null) {
                break missingId;
            }
            id = R.id.cv_close_time;
            MaterialCardView cvCloseTime = ViewBindings.findChildViewById(rootView, id);
            if (cvCloseTime == null) {
                break missingId;
            }
            id = R.id.cv_open_time;
            MaterialCardView cvOpenTime = ViewBindings.findChildViewById(rootView, id);
            if (cvOpenTime == null) {
                break missingId;
            }
            id = R.id.cv_preset;
            MaterialCardView cvPreset = ViewBindings.findChildViewById(rootView, id);
            if (cvPreset == null) {
                break missingId;
            }
            id = R.id.gp_advance;
            View gpAdvance = ViewBindings.findChildViewById(rootView, id);
            if (gpAdvance == null) {
                break missingId;
            }
            id = R.id.gp_color;
            View gpColor = ViewBindings.findChildViewById(rootView, id);
            if (gpColor == null) {
                break missingId;
            }
            id = R.id.gp_light;
            View gpLight = ViewBindings.findChildViewById(rootView, id);
            if (gpLight == null) {
                break missingId;
            }
            id = R.id.gp_light_cw;
            View gpLightCw = ViewBindings.findChildViewById(rootView, id);
            if (gpLightCw == null) {
                break missingId;
            }
            id = R.id.gp_time;
            View gpTime = ViewBindings.findChildViewById(rootView, id);
            if (gpTime == null) {
                break missingId;
            }
            id = R.id.iv_cw;
            ImageView ivCw = ViewBindings.findChildViewById(rootView, id);
            if (ivCw == null) {
                break missingId;
            }
            id = R.id.iv_gradient;
            ImageView ivGradient = ViewBindings.findChildViewById(rootView, id);
            if (ivGradient == null) {
                break missingId;
            }
            id = R.id.iv_light_cw_strong;
            ImageView ivLightCwStrong = ViewBindings.findChildViewById(rootView, id);
            if (ivLightCwStrong == null) {
                break missingId;
            }
            id = R.id.iv_light_cw_weak;
            ImageView ivLightCwWeak = ViewBindings.findChildViewById(rootView, id);
            if (ivLightCwWeak == null) {
                break missingId;
            }
            id = R.id.iv_light_strong;
            ImageView ivLightStrong = ViewBindings.findChildViewById(rootView, id);
            if (ivLightStrong == null) {
                break missingId;
            }
            id = R.id.iv_light_weak;
            ImageView ivLightWeak = ViewBindings.findChildViewById(rootView, id);
            if (ivLightWeak == null) {
                break missingId;
            }
            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }
            id = R.id.iv_preset_title;
            ImageView ivPresetTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivPresetTitle == null) {
                break missingId;
            }
            id = R.id.iv_rgb;
            ImageView ivRgb = ViewBindings.findChildViewById(rootView, id);
            if (ivRgb == null) {
                break missingId;
            }
            // This single lookup also fills viewColorTemp, so a layout without iv_rgb_hint fails
            // here for both fields at once.
            id = R.id.iv_rgb_hint;
            ImageView ivRgbHint = ViewBindings.findChildViewById(rootView, id);
            if (ivRgbHint == null) {
                break missingId;
            }
            id = R.id.iv_rhythm;
            ImageView ivRhythm = ViewBindings.findChildViewById(rootView, id);
            if (ivRhythm == null) {
                break missingId;
            }
            id = R.id.rl_preset;
            RelativeLayout rlPreset = ViewBindings.findChildViewById(rootView, id);
            if (rlPreset == null) {
                break missingId;
            }
            id = R.id.rv_preset_data;
            RecyclerView rvPresetData = ViewBindings.findChildViewById(rootView, id);
            if (rvPresetData == null) {
                break missingId;
            }
            id = R.id.sb_light;
            TickSeekBar sbLight = ViewBindings.findChildViewById(rootView, id);
            if (sbLight == null) {
                break missingId;
            }
            id = R.id.sb_light_cw;
            TickSeekBar sbLightCw = ViewBindings.findChildViewById(rootView, id);
            if (sbLightCw == null) {
                break missingId;
            }
            id = R.id.si_cw1;
            View siCw1 = ViewBindings.findChildViewById(rootView, id);
            if (siCw1 == null) {
                break missingId;
            }
            id = R.id.si_cw2;
            View siCw2 = ViewBindings.findChildViewById(rootView, id);
            if (siCw2 == null) {
                break missingId;
            }
            id = R.id.si_cw3;
            View siCw3 = ViewBindings.findChildViewById(rootView, id);
            if (siCw3 == null) {
                break missingId;
            }
            id = R.id.si_cw4;
            View siCw4 = ViewBindings.findChildViewById(rootView, id);
            if (siCw4 == null) {
                break missingId;
            }
            id = R.id.si_cw5;
            View siCw5 = ViewBindings.findChildViewById(rootView, id);
            if (siCw5 == null) {
                break missingId;
            }
            id = R.id.tv_close_time_date;
            TextView tvCloseTimeDate = ViewBindings.findChildViewById(rootView, id);
            if (tvCloseTimeDate == null) {
                break missingId;
            }
            id = R.id.tv_color_data;
            TextView tvColorData = ViewBindings.findChildViewById(rootView, id);
            if (tvColorData == null) {
                break missingId;
            }
            id = R.id.tv_light_cw_data;
            TextView tvLightCwData = ViewBindings.findChildViewById(rootView, id);
            if (tvLightCwData == null) {
                break missingId;
            }
            // The view found here is stored under both tvLightData and tvBrightness. A missing
            // tv_light_data fails here, after tv_close_time_date, tv_color_data and
            // tv_light_cw_data were found.
            id = R.id.tv_light_data;
            TextView tvLightData = ViewBindings.findChildViewById(rootView, id);
            if (tvLightData == null) {
                break missingId;
            }
            id = R.id.tv_model_data;
            TextView tvModelData = ViewBindings.findChildViewById(rootView, id);
            if (tvModelData == null) {
                break missingId;
            }
            // tv_open_time_date also backs tvFirstGear, just as tv_close_time_date backs
            // tvSecondGear. Neither alias needs an id of its own in the layout.
            id = R.id.tv_open_time_date;
            TextView tvOpenTimeDate = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenTimeDate == null) {
                break missingId;
            }
            id = R.id.tv_preset_title_data;
            TextView tvPresetTitleData = ViewBindings.findChildViewById(rootView, id);
            if (tvPresetTitleData == null) {
                break missingId;
            }
            id = R.id.tv_state_data;
            TextView tvStateData = ViewBindings.findChildViewById(rootView, id);
            if (tvStateData == null) {
                break missingId;
            }
            // The cast fails with ClassCastException if the root is not a LinearLayout. The
            // arguments follow the constructor order, which is also the lookup order above.
            return new ActivityDeviceSpotLightCwRgbBinding((LinearLayout) rootView, checkSwitch, cibBlue, cibBlueLife, cibGreen, cibPick, cibRed, cibWhite, cibYellow, colorPicker, cvAdvance, cvCloseTime, cvOpenTime, cvPreset, gpAdvance, gpColor, gpLight, gpLightCw, gpTime, ivCw, ivGradient, ivLightCwStrong, ivLightCwWeak, ivLightStrong, ivLightWeak, ivLogo, ivPresetTitle, ivRgb, ivRgbHint, ivRhythm, rlPreset, rvPresetData, sbLight, sbLightCw, siCw1, siCw2, siCw3, siCw4, siCw5, tvCloseTimeDate, tvColorData, tvLightCwData, tvLightData, tvModelData, tvOpenTimeDate, tvPresetTitleData, tvStateData);
        }
        // Turns the int id into its full resource name in package:id/entry form, so the message
        // reads like "Missing required view with ID: <package>:id/cv_preset". Only the first
        // missing view is ever reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
