/*
 * Binds a curtain screen with two parallel control sets, one for the curtain and one named with
 * Baiye. Each set has check and reverse cards, open, half, close and stop icons, a TickSeekBar and
 * a value text, and the screen adds a shared time card and a curtain image. bind performs eighteen
 * lookups in order and returns a binding only when all succeed; otherwise it throws a
 * NullPointerException naming the first absent view. The constructor adds two alias fields
 * pointing at the two value texts, so updating either name changes the same TextView.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.warkiz.tickseekbar.TickSeekBar;

import zhy.iot.R;

/**
 * View binding for activity_device_dream_curtain.xml: cvBaiyeCheck, cvBaiyeReverse, cvCurtainCheck,
 * cvCurtainReverse, cvTime, ivClose and 12 more views. tvPercent is the same view as tvCurtainData.
 * progressText is the same view as tvCurtainDataBaiye.
 */
public final class ActivityDeviceDreamCurtainBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialCardView cvBaiyeCheck;

    @NonNull
    public final MaterialCardView cvBaiyeReverse;

    @NonNull
    public final MaterialCardView cvCurtainCheck;

    @NonNull
    public final MaterialCardView cvCurtainReverse;

    @NonNull
    public final MaterialCardView cvTime;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivCloseBaiye;

    @NonNull
    public final ImageView ivCurtain;

    @NonNull
    public final ImageView ivHalf;

    @NonNull
    public final ImageView ivHalfBaiye;

    @NonNull
    public final ImageView ivOpen;

    @NonNull
    public final ImageView ivOpenBaiye;

    @NonNull
    public final ImageView ivStop;

    @NonNull
    public final ImageView ivStopBaiye;

    /**
     * Not looked up on its own; holds the tvCurtainDataBaiye object, so writing text through
     * either name shows in one view.
     */
    @NonNull
    public final TextView progressText;

    @NonNull
    public final TickSeekBar sbCurtain;

    @NonNull
    public final TickSeekBar sbCurtainBaiye;

    @NonNull
    public final TextView tvCurtainData;

    @NonNull
    public final TextView tvCurtainDataBaiye;

    /**
     * Set by the constructor, never by a lookup, so constructing the class directly still keeps it
     * tied to tvCurtainData.
     */
    @NonNull
    public final TextView tvPercent;

    /**
     * ivCurtain comes last in the parameter list, matching its place as the last lookup in bind
     * rather than its place among the fields; the two alias fields take no parameters.
     */
    public ActivityDeviceDreamCurtainBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cvBaiyeCheck, @NonNull MaterialCardView cvBaiyeReverse, @NonNull MaterialCardView cvCurtainCheck, @NonNull MaterialCardView cvCurtainReverse, @NonNull MaterialCardView cvTime, @NonNull ImageView ivClose, @NonNull ImageView ivCloseBaiye, @NonNull ImageView ivHalf, @NonNull ImageView ivHalfBaiye, @NonNull ImageView ivOpen, @NonNull ImageView ivOpenBaiye, @NonNull ImageView ivStop, @NonNull ImageView ivStopBaiye, @NonNull TickSeekBar sbCurtain, @NonNull TickSeekBar sbCurtainBaiye, @NonNull TextView tvCurtainData, @NonNull TextView tvCurtainDataBaiye, @NonNull ImageView ivCurtain) {
        this.rootView = rootView;
        this.cvBaiyeCheck = cvBaiyeCheck;
        this.cvBaiyeReverse = cvBaiyeReverse;
        this.cvCurtainCheck = cvCurtainCheck;
        this.cvCurtainReverse = cvCurtainReverse;
        this.cvTime = cvTime;
        this.ivClose = ivClose;
        this.ivCloseBaiye = ivCloseBaiye;
        this.ivHalf = ivHalf;
        this.ivHalfBaiye = ivHalfBaiye;
        this.ivOpen = ivOpen;
        this.ivOpenBaiye = ivOpenBaiye;
        this.ivStop = ivStop;
        this.ivStopBaiye = ivStopBaiye;
        this.sbCurtain = sbCurtain;
        this.sbCurtainBaiye = sbCurtainBaiye;
        this.tvCurtainData = tvCurtainData;
        this.tvCurtainDataBaiye = tvCurtainDataBaiye;
        this.ivCurtain = ivCurtain;
        // Derived from parameters, so the aliases always match their sources.
        this.tvPercent = tvCurtainData;
        this.progressText = tvCurtainDataBaiye;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDeviceDreamCurtainBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent without attaching; the caller places the returned root.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityDeviceDreamCurtainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root, which bind needs;
        // attaching happens below instead.
        View root = inflater.inflate(R.layout.activity_device_dream_curtain, parent, false);
        if (attachToParent) {
            // A non-null parent is required when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceDreamCurtainBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Eighteen lookups in order, each breaking out on null. Example: if cv_time and iv_curtain
        // are both absent, the fifth lookup fails first and cv_time is reported; iv_curtain, the
        // eighteenth, is never tried.
        missingId: {
            id = R.id.cv_baiye_check;
            // findChildViewById infers MaterialCardView from the variable type, so a view with
            // this id of another class throws ClassCastException here rather than returning null.
            MaterialCardView cvBaiyeCheck = ViewBindings.findChildViewById(rootView, id);
            if (cvBaiyeCheck == null) {
                break missingId;
            }
            id = R.id.cv_baiye_reverse;
            MaterialCardView cvBaiyeReverse = ViewBindings.findChildViewById(rootView, id);
            if (cvBaiyeReverse == null) {
                break missingId;
            }
            id = R.id.cv_curtain_check;
            MaterialCardView cvCurtainCheck = ViewBindings.findChildViewById(rootView, id);
            if (cvCurtainCheck == null) {
                break missingId;
            }
            id = R.id.cv_curtain_reverse;
            MaterialCardView cvCurtainReverse = ViewBindings.findChildViewById(rootView, id);
            if (cvCurtainReverse == null) {
                break missingId;
            }
            id = R.id.cv_time;
            MaterialCardView cvTime = ViewBindings.findChildViewById(rootView, id);
            if (cvTime == null) {
                break missingId;
            }
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.iv_close_baiye;
            ImageView ivCloseBaiye = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseBaiye == null) {
                break missingId;
            }
            id = R.id.iv_half;
            ImageView ivHalf = ViewBindings.findChildViewById(rootView, id);
            if (ivHalf == null) {
                break missingId;
            }
            id = R.id.iv_half_baiye;
            ImageView ivHalfBaiye = ViewBindings.findChildViewById(rootView, id);
            if (ivHalfBaiye == null) {
                break missingId;
            }
            id = R.id.iv_open;
            ImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
            if (ivOpen == null) {
                break missingId;
            }
            id = R.id.iv_open_baiye;
            ImageView ivOpenBaiye = ViewBindings.findChildViewById(rootView, id);
            if (ivOpenBaiye == null) {
                break missingId;
            }
            id = R.id.iv_stop;
            ImageView ivStop = ViewBindings.findChildViewById(rootView, id);
            if (ivStop == null) {
                break missingId;
            }
            id = R.id.iv_stop_baiye;
            ImageView ivStopBaiye = ViewBindings.findChildViewById(rootView, id);
            if (ivStopBaiye == null) {
                break missingId;
            }
            // The two seek bars are separate views with separate ids; nothing in this class links
            // their values.
            id = R.id.sb_curtain;
            TickSeekBar sbCurtain = ViewBindings.findChildViewById(rootView, id);
            if (sbCurtain == null) {
                break missingId;
            }
            id = R.id.sb_curtain_baiye;
            TickSeekBar sbCurtainBaiye = ViewBindings.findChildViewById(rootView, id);
            if (sbCurtainBaiye == null) {
                break missingId;
            }
            id = R.id.tv_curtain_data;
            TextView tvCurtainData = ViewBindings.findChildViewById(rootView, id);
            if (tvCurtainData == null) {
                break missingId;
            }
            id = R.id.tv_curtain_data_baiye;
            TextView tvCurtainDataBaiye = ViewBindings.findChildViewById(rootView, id);
            if (tvCurtainDataBaiye == null) {
                break missingId;
            }
            id = R.id.iv_curtain;
            ImageView ivCurtain = ViewBindings.findChildViewById(rootView, id);
            if (ivCurtain == null) {
                break missingId;
            }
            // Reached only when all eighteen views exist; rootView must be a LinearLayout for the
            // cast.
            return new ActivityDeviceDreamCurtainBinding((LinearLayout) rootView, cvBaiyeCheck, cvBaiyeReverse, cvCurtainCheck, cvCurtainReverse, cvTime, ivClose, ivCloseBaiye, ivHalf, ivHalfBaiye, ivOpen, ivOpenBaiye, ivStop, ivStopBaiye, sbCurtain, sbCurtainBaiye, tvCurtainData, tvCurtainDataBaiye, ivCurtain);
        }
        // id still holds the failed lookup, so its resource name identifies the first missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
