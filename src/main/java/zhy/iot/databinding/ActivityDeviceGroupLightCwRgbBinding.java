/*
 * Holds typed references to every view the activity_device_group_light_cw_rgb layout needs, found
 * by resource id under one root. inflate builds the layout and passes its root to bind. bind looks
 * up each required id in a fixed order and hands all the results to the constructor, or throws
 * with the name of the first id it could not find. The constructor stores each view and then
 * points a second set of fields at the same objects, so both names in each pair refer to one view.
 * The nested title bar is wrapped in its own CommonTitleBlackBinding, built from the view found at
 * common_title.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * View binding for activity_device_group_light_cw_rgb.xml: F, G, btnBlue, btnCyan, btnGreen,
 * btnMagenta and 36 more views. cp2 is the same view as colorPicker. tvColorHex is the same view as
 * tvColorData.
 * btnSwitch is the same view as checkSwitch.
 * btnRed is the same view as cibRed.
 * btnYellow is the same view as cibYellow.
 * btnGreen is the same view as cibGreen.
 * btnCyan is the same view as cibBlueLife.
 * btnBlue is the same view as cibBlue.
 * btnMagenta is the same view as cibPick.
 * btnWhite is the same view as cibWhite.
 * G is the same view as tvLightData.
 * F is the same view as tvLightCwData.
 */
public final class ActivityDeviceGroupLightCwRgbBinding implements ViewBinding {
    /**
     * Outer LinearLayout of the screen. bind casts the view it receives to this type, so the
     * layout's root element must be a LinearLayout or bind fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView F;

    @NonNull
    public final TextView G;

    @NonNull
    public final View btnBlue;

    @NonNull
    public final View btnCyan;

    @NonNull
    public final View btnGreen;

    @NonNull
    public final View btnMagenta;

    @NonNull
    public final View btnRed;

    @NonNull
    public final ImageView btnSwitch;

    @NonNull
    public final View btnWhite;

    @NonNull
    public final View btnYellow;

    @NonNull
    public final ImageView checkSwitch;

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
     * View found at color_picker. cp2 holds the same object, so a listener or colour set through
     * either field acts on one picker.
     */
    @NonNull
    public final ColorPicker2 colorPicker;

    /**
     * Binding for the nested title bar rather than a plain view. It is created from the view with
     * id common_title, so its own children are resolved by CommonTitleBlackBinding.bind and not by
     * the lookups in this class.
     */
    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final ColorPicker2 cp2;

    @NonNull
    public final MaterialCardView cvCloseTime;

    @NonNull
    public final MaterialCardView cvOpenTime;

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
    public final RecyclerView rvPresetData;

    @NonNull
    public final View s;

    /**
     * TickSeekBar found at sb_light. Its declared type means the view with that id in the layout
     * must be a TickSeekBar or a subclass of it.
     */
    @NonNull
    public final TickSeekBar sbLight;

    @NonNull
    public final TickSeekBar sbLightCw;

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

    @NonNull
    public final TextView tvCloseTimeDate;

    @NonNull
    public final TextView tvColorData;

    @NonNull
    public final TextView tvColorHex;

    @NonNull
    public final TextView tvLightCwData;

    @NonNull
    public final TextView tvLightData;

    @NonNull
    public final TextView tvOpenTimeDate;

    @NonNull
    public final TextView tvStateData;

    /**
     * Parameters arrive in exactly the order bind passes them. Many share the type View, so
     * swapping two arguments would still compile and would silently bind the wrong views. The
     * first block copies each argument into its own field.
     */
    public ActivityDeviceGroupLightCwRgbBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkSwitch, @NonNull View cibBlue, @NonNull View cibBlueLife, @NonNull View cibGreen, @NonNull View cibPick, @NonNull View cibRed, @NonNull View cibWhite, @NonNull View cibYellow, @NonNull ColorPicker2 colorPicker, @NonNull MaterialCardView cvCloseTime, @NonNull MaterialCardView cvOpenTime, @NonNull ImageView ivLightCwStrong, @NonNull ImageView ivLightCwWeak, @NonNull ImageView ivLightStrong, @NonNull ImageView ivLightWeak, @NonNull ImageView ivLogo, @NonNull RecyclerView rvPresetData, @NonNull View s, @NonNull TickSeekBar sbLight, @NonNull TickSeekBar sbLightCw, @NonNull View siCw1, @NonNull View siCw2, @NonNull View siCw3, @NonNull View siCw4, @NonNull View siCw5, @NonNull TextView tvCloseTimeDate, @NonNull TextView tvColorData, @NonNull TextView tvLightCwData, @NonNull TextView tvLightData, @NonNull TextView tvOpenTimeDate, @NonNull TextView tvStateData, @NonNull CommonTitleBlackBinding commonTitle) {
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
        this.cvCloseTime = cvCloseTime;
        this.cvOpenTime = cvOpenTime;
        this.ivLightCwStrong = ivLightCwStrong;
        this.ivLightCwWeak = ivLightCwWeak;
        this.ivLightStrong = ivLightStrong;
        this.ivLightWeak = ivLightWeak;
        this.ivLogo = ivLogo;
        this.rvPresetData = rvPresetData;
        this.s = s;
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
        this.tvOpenTimeDate = tvOpenTimeDate;
        this.tvStateData = tvStateData;
        this.commonTitle = commonTitle;
        // No lookup happens from here on. Each of the twelve alias fields reuses an argument
        // already stored above, so both names stay tied to one view object for the life of the
        // binding.
        this.cp2 = colorPicker;
        this.tvColorHex = tvColorData;
        this.btnSwitch = checkSwitch;
        this.btnRed = cibRed;
        this.btnYellow = cibYellow;
        this.btnGreen = cibGreen;
        this.btnCyan = cibBlueLife;
        this.btnBlue = cibBlue;
        this.btnMagenta = cibPick;
        this.btnWhite = cibWhite;
        this.G = tvLightData;
        this.F = tvLightCwData;
    }

    /**
     * Returns the root that bind received, which is the top of the inflated tree that holds every
     * field below.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Shortcut with no parent and no attach. The root therefore gets no layout params from a
     * container.
     */
    @NonNull
    public static ActivityDeviceGroupLightCwRgbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityDeviceGroupLightCwRgbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root. false keeps the root
        // detached, so attaching is decided only by the flag below.
        View root = inflater.inflate(R.layout.activity_device_group_light_cw_rgb, parent, false);
        if (attachToParent) {
            // The root is attached before bind runs. If a required id is missing, the exception is
            // thrown after the root has already been added to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves each required id under rootView in the order listed and builds the binding from the
     * results. Example: if cib_green is absent, check_switch, cib_blue and cib_blue_life are found
     * first, id then holds R.id.cib_green, and the exception message ends with that id's resource
     * name.
     */
    @NonNull
    public static ActivityDeviceGroupLightCwRgbBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Every failed lookup leaves this labelled block by break. The block's only normal exit is
        // the return at its end, so control reaches the code after the block only when a lookup
        // fails.
        missingId: {
            id = R.id.check_switch;
            // The local's declared type fixes the type of the generic result. A view of an
            // unrelated class at this id therefore fails here with ClassCastException rather than
            // returning null.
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
            id = R.id.color_picker;
            ColorPicker2 colorPicker = ViewBindings.findChildViewById(rootView, id);
            if (colorPicker == null) {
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
            id = R.id.rv_preset_data;
            RecyclerView rvPresetData = ViewBindings.findChildViewById(rootView, id);
            if (rvPresetData == null) {
                break missingId;
            }
            id = R.id.s;
            View s = ViewBindings.findChildViewById(rootView, id);
            if (s == null) {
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
            id = R.id.tv_light_data;
            TextView tvLightData = ViewBindings.findChildViewById(rootView, id);
            if (tvLightData == null) {
                break missingId;
            }
            id = R.id.tv_open_time_date;
            TextView tvOpenTimeDate = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenTimeDate == null) {
                break missingId;
            }
            id = R.id.tv_state_data;
            TextView tvStateData = ViewBindings.findChildViewById(rootView, id);
            if (tvStateData == null) {
                break missingId;
            }
            // The title bar is found first as a plain View. A missing common_title is then
            // reported under its own id before any of the title bar's children are looked up.
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            // This runs only after every direct child has been found. Lookups inside the title bar
            // are left to CommonTitleBlackBinding.bind.
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            // The LinearLayout cast takes effect here. The argument list must keep the
            // constructor's parameter order one for one.
            return new ActivityDeviceGroupLightCwRgbBinding((LinearLayout) rootView, checkSwitch, cibBlue, cibBlueLife, cibGreen, cibPick, cibRed, cibWhite, cibYellow, colorPicker, cvCloseTime, cvOpenTime, ivLightCwStrong, ivLightCwWeak, ivLightStrong, ivLightWeak, ivLogo, rvPresetData, s, sbLight, sbLightCw, siCw1, siCw2, siCw3, siCw4, siCw5, tvCloseTimeDate, tvColorData, tvLightCwData, tvLightData, tvOpenTimeDate, tvStateData, commonTitle);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is raised as a NullPointerException, so any handler for that type also
        // catches a layout that lacks a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
