/*
 * Binds the activity_device_light_cw2 layout. bind looks up 32 children by id in a fixed sequence
 * and passes them to the constructor, or throws for the first id it cannot find. The constructor
 * stores them and then fills six more fields with objects it already holds. Those six need no
 * lookups of their own, and each always matches its source field. inflate only creates the view
 * tree, attaches it if asked, and delegates to bind.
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
import com.warkiz.tickseekbar.TickSeekBar;

import zhy.iot.R;

/**
 * View binding for activity_device_light_cw2.xml: A, C, checkSwitch, cvChangeCw, cvCloseTime,
 * cvKeepState and 26 more views. switchButton is the same view as checkSwitch. E is the same view
 * as tvLightData. D is the same view as tvLightCwData. q is the same view as nv. tvOpenTimeDate is
 * the same view as tvFirstTime. tvCloseTimeDate is the same view as tvSecondTime.
 */
public final class ActivityDeviceLightCw2Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Filled from the view whose id is cap_a; the field name and the id name differ.
     */
    @NonNull
    public final TextView A;

    /**
     * Filled from the view whose id is cap_c.
     */
    @NonNull
    public final TextView C;

    /**
     * Copied from tvLightCwData in the constructor, so D == tvLightCwData.
     */
    @NonNull
    public final TextView D;

    /**
     * Copied from tvLightData in the constructor, so E == tvLightData.
     */
    @NonNull
    public final TextView E;

    @NonNull
    public final ImageView checkSwitch;

    @NonNull
    public final MaterialCardView cvChangeCw;

    @NonNull
    public final MaterialCardView cvCloseTime;

    @NonNull
    public final MaterialCardView cvKeepState;

    @NonNull
    public final MaterialCardView cvLightCw;

    @NonNull
    public final MaterialCardView cvOpenTime;

    @NonNull
    public final MaterialCardView cvPreset;

    @NonNull
    public final MaterialCardView cvTime;

    /**
     * Typed as View, so bind performs no cast and any class with id gp_adv_set satisfies it;
     * gpOpenCloseTime below works the same way.
     */
    @NonNull
    public final View gpAdvSet;

    @NonNull
    public final View gpOpenCloseTime;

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
    public final View nv;

    /**
     * Copied from nv, so q == nv; only nv is looked up.
     */
    @NonNull
    public final View q;

    @NonNull
    public final RelativeLayout rlPreset;

    @NonNull
    public final RecyclerView rvPresetData;

    @NonNull
    public final TickSeekBar sbLight;

    @NonNull
    public final TickSeekBar sbLightCw;

    /**
     * siCw1 through siCw5 are plain Views with no cast, each found by its own id, si_cw1 to
     * si_cw5.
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
     * Copied from checkSwitch, so switchButton == checkSwitch.
     */
    @NonNull
    public final ImageView switchButton;

    /**
     * Copied from tvSecondTime, so tvCloseTimeDate == tvSecondTime.
     */
    @NonNull
    public final TextView tvCloseTimeDate;

    @NonNull
    public final TextView tvFirstTime;

    @NonNull
    public final TextView tvLightCwData;

    @NonNull
    public final TextView tvLightData;

    /**
     * Copied from tvFirstTime, so tvOpenTimeDate == tvFirstTime.
     */
    @NonNull
    public final TextView tvOpenTimeDate;

    @NonNull
    public final TextView tvSecondTime;

    @NonNull
    public final TextView tvStateData;

    /**
     * Takes rootView plus 32 positional views: 7 MaterialCardViews, 7 TextViews, 8 plain Views and
     * 6 ImageViews among them. Same-typed arguments in the wrong order still compile. ivLogo,
     * cvLightCw and cvPreset come last, out of alphabetical order, and bind passes them in that
     * same position.
     */
    public ActivityDeviceLightCw2Binding(@NonNull LinearLayout rootView, @NonNull TextView A, @NonNull TextView C, @NonNull ImageView checkSwitch, @NonNull MaterialCardView cvChangeCw, @NonNull MaterialCardView cvCloseTime, @NonNull MaterialCardView cvKeepState, @NonNull MaterialCardView cvOpenTime, @NonNull MaterialCardView cvTime, @NonNull View gpAdvSet, @NonNull View gpOpenCloseTime, @NonNull ImageView ivLightCwStrong, @NonNull ImageView ivLightCwWeak, @NonNull ImageView ivLightStrong, @NonNull ImageView ivLightWeak, @NonNull View nv, @NonNull RelativeLayout rlPreset, @NonNull RecyclerView rvPresetData, @NonNull TickSeekBar sbLight, @NonNull TickSeekBar sbLightCw, @NonNull View siCw1, @NonNull View siCw2, @NonNull View siCw3, @NonNull View siCw4, @NonNull View siCw5, @NonNull TextView tvFirstTime, @NonNull TextView tvLightCwData, @NonNull TextView tvLightData, @NonNull TextView tvSecondTime, @NonNull TextView tvStateData, @NonNull ImageView ivLogo, @NonNull MaterialCardView cvLightCw, @NonNull MaterialCardView cvPreset) {
        this.rootView = rootView;
        this.A = A;
        this.C = C;
        this.checkSwitch = checkSwitch;
        this.cvChangeCw = cvChangeCw;
        this.cvCloseTime = cvCloseTime;
        this.cvKeepState = cvKeepState;
        this.cvOpenTime = cvOpenTime;
        this.cvTime = cvTime;
        this.gpAdvSet = gpAdvSet;
        this.gpOpenCloseTime = gpOpenCloseTime;
        this.ivLightCwStrong = ivLightCwStrong;
        this.ivLightCwWeak = ivLightCwWeak;
        this.ivLightStrong = ivLightStrong;
        this.ivLightWeak = ivLightWeak;
        this.nv = nv;
        this.rlPreset = rlPreset;
        this.rvPresetData = rvPresetData;
        this.sbLight = sbLight;
        this.sbLightCw = sbLightCw;
        this.siCw1 = siCw1;
        this.siCw2 = siCw2;
        this.siCw3 = siCw3;
        this.siCw4 = siCw4;
        this.siCw5 = siCw5;
        this.tvFirstTime = tvFirstTime;
        this.tvLightCwData = tvLightCwData;
        this.tvLightData = tvLightData;
        this.tvSecondTime = tvSecondTime;
        this.tvStateData = tvStateData;
        this.ivLogo = ivLogo;
        this.cvLightCw = cvLightCw;
        this.cvPreset = cvPreset;
        // The six alias assignments run after the real fields are set, and each copies a
        // constructor argument. Any new code that swaps one of those source fields therefore also
        // has to update its alias here.
        this.switchButton = checkSwitch;
        this.E = tvLightData;
        this.D = tvLightCwData;
        this.q = nv;
        this.tvOpenTimeDate = tvFirstTime;
        this.tvCloseTimeDate = tvSecondTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDeviceLightCw2Binding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent without attaching, so layout attributes on the XML root are not
        // applied until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityDeviceLightCw2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root for bind; attachToParent true
        // with a null parent throws NullPointerException on addView.
        View root = inflater.inflate(R.layout.activity_device_light_cw2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceLightCw2Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // The block ends in a return, so any break falls through to the exception with id still
        // holding the lookup that failed.
        missingId: {
            // The first lookup in the sequence; if cap_a is absent no other lookup runs, and the
            // message names cap_a.
            id = R.id.cap_a;
            TextView A = ViewBindings.findChildViewById(rootView, id);
            if (A == null) {
                break missingId;
            }
            id = R.id.cap_c;
            TextView C = ViewBindings.findChildViewById(rootView, id);
            if (C == null) {
                break missingId;
            }
            id = R.id.check_switch;
            ImageView checkSwitch = ViewBindings.findChildViewById(rootView, id);
            if (checkSwitch == null) {
                break missingId;
            }
            id = R.id.cv_change_cw;
            MaterialCardView cvChangeCw = ViewBindings.findChildViewById(rootView, id);
            if (cvChangeCw == null) {
                break missingId;
            }
            id = R.id.cv_close_time;
            MaterialCardView cvCloseTime = ViewBindings.findChildViewById(rootView, id);
            if (cvCloseTime == null) {
                break missingId;
            }
            id = R.id.cv_keep_state;
            MaterialCardView cvKeepState = ViewBindings.findChildViewById(rootView, id);
            if (cvKeepState == null) {
                break missingId;
            }
            id = R.id.cv_open_time;
            MaterialCardView cvOpenTime = ViewBindings.findChildViewById(rootView, id);
            if (cvOpenTime == null) {
                break missingId;
            }
            id = R.id.cv_time;
            MaterialCardView cvTime = ViewBindings.findChildViewById(rootView, id);
            if (cvTime == null) {
                break missingId;
            }
            id = R.id.gp_adv_set;
            View gpAdvSet = ViewBindings.findChildViewById(rootView, id);
            if (gpAdvSet == null) {
                break missingId;
            }
            id = R.id.gp_open_close_time;
            View gpOpenCloseTime = ViewBindings.findChildViewById(rootView, id);
            if (gpOpenCloseTime == null) {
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
            // Plain View with no cast; the alias field q is later set to this same object.
            id = R.id.nv;
            View nv = ViewBindings.findChildViewById(rootView, id);
            if (nv == null) {
                break missingId;
            }
            id = R.id.rl_preset;
            RelativeLayout rlPreset = ViewBindings.findChildViewById(rootView, id);
            if (rlPreset == null) {
                break missingId;
            }
            id = R.id.rv_preset_data;
            // Cast to RecyclerView on assignment; a view of another class with id rv_preset_data
            // throws ClassCastException here.
            RecyclerView rvPresetData = ViewBindings.findChildViewById(rootView, id);
            if (rvPresetData == null) {
                break missingId;
            }
            id = R.id.sb_light;
            // Both sbLight and sbLightCw are cast to the com.warkiz TickSeekBar class, so each id
            // has to name that widget type in the XML.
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
            id = R.id.tv_first_time;
            TextView tvFirstTime = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstTime == null) {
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
            id = R.id.tv_second_time;
            TextView tvSecondTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondTime == null) {
                break missingId;
            }
            id = R.id.tv_state_data;
            TextView tvStateData = ViewBindings.findChildViewById(rootView, id);
            if (tvStateData == null) {
                break missingId;
            }
            // iv_logo, cv_light_cw and cv_preset are looked up after tv_state_data. With only
            // cv_preset absent, all 31 earlier lookups succeed before the break, and the message
            // names cv_preset.
            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }
            id = R.id.cv_light_cw;
            MaterialCardView cvLightCw = ViewBindings.findChildViewById(rootView, id);
            if (cvLightCw == null) {
                break missingId;
            }
            id = R.id.cv_preset;
            MaterialCardView cvPreset = ViewBindings.findChildViewById(rootView, id);
            if (cvPreset == null) {
                break missingId;
            }
            // Casts the root to LinearLayout, so a different root element throws
            // ClassCastException even after every child was found.
            return new ActivityDeviceLightCw2Binding((LinearLayout) rootView, A, C, checkSwitch, cvChangeCw, cvCloseTime, cvKeepState, cvOpenTime, cvTime, gpAdvSet, gpOpenCloseTime, ivLightCwStrong, ivLightCwWeak, ivLightStrong, ivLightWeak, nv, rlPreset, rvPresetData, sbLight, sbLightCw, siCw1, siCw2, siCw3, siCw4, siCw5, tvFirstTime, tvLightCwData, tvLightData, tvSecondTime, tvStateData, ivLogo, cvLightCw, cvPreset);
        }
        // getResourceName yields the qualified package:id/entry name, for example
        // "<package>:id/cap_a" when the first lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
