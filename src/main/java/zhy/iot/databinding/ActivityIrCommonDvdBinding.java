/*
 * Exposes a screen's FrameLayout and eight ImageViews as named final fields. Both inflate
 * overloads end in bind, which also accepts an existing root. bind resolves the nine views in a
 * fixed order and throws on the first missing one. There is no nested title binding here.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_ir_common_dvd.xml: fl, ivExt, ivPlay, ivPower, ivSongDown, ivSongUp
 * and 3 more views.
 */
public final class ActivityIrCommonDvdBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Uses the same id name fl as the other IR bindings, but each lookup searches only inside its
     * own root view.
     */
    @NonNull
    public final FrameLayout fl;

    @NonNull
    public final ImageView ivExt;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final ImageView ivPower;

    @NonNull
    public final ImageView ivSongDown;

    @NonNull
    public final ImageView ivSongUp;

    @NonNull
    public final ImageView ivStop;

    @NonNull
    public final ImageView ivVolDown;

    @NonNull
    public final ImageView ivVolUp;

    /**
     * Arguments are matched by position. Adding a view means changing the field, this signature
     * and the call in bind together, and swapping two ImageView arguments would still compile.
     */
    public ActivityIrCommonDvdBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fl, @NonNull ImageView ivExt, @NonNull ImageView ivPlay, @NonNull ImageView ivPower, @NonNull ImageView ivSongDown, @NonNull ImageView ivSongUp, @NonNull ImageView ivStop, @NonNull ImageView ivVolDown, @NonNull ImageView ivVolUp) {
        this.rootView = rootView;
        this.fl = fl;
        this.ivExt = ivExt;
        this.ivPlay = ivPlay;
        this.ivPower = ivPower;
        this.ivSongDown = ivSongDown;
        this.ivSongUp = ivSongUp;
        this.ivStop = ivStop;
        this.ivVolDown = ivVolDown;
        this.ivVolUp = ivVolUp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityIrCommonDvdBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the root no parent layout params, so the caller must attach it, for
        // example through setContentView(getRoot()).
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityIrCommonDvdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation does not attach, so bind receives the layout root rather than parent. A null
        // parent with attachToParent true makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.activity_ir_common_dvd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIrCommonDvdBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // A failed lookup breaks out to the throw below, while success leaves through the return
        // inside. If both iv_play and iv_stop are missing, iv_play is reported because it is
        // checked first.
        missingId: {
            id = R.id.fl;
            FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
            if (fl == null) {
                break missingId;
            }
            id = R.id.iv_ext;
            ImageView ivExt = ViewBindings.findChildViewById(rootView, id);
            if (ivExt == null) {
                break missingId;
            }
            id = R.id.iv_play;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }
            id = R.id.iv_power;
            ImageView ivPower = ViewBindings.findChildViewById(rootView, id);
            if (ivPower == null) {
                break missingId;
            }
            // Ids from iv_songDown onward use camelCase suffixes, and R field names keep that
            // exact case.
            id = R.id.iv_songDown;
            ImageView ivSongDown = ViewBindings.findChildViewById(rootView, id);
            if (ivSongDown == null) {
                break missingId;
            }
            id = R.id.iv_songUp;
            ImageView ivSongUp = ViewBindings.findChildViewById(rootView, id);
            if (ivSongUp == null) {
                break missingId;
            }
            id = R.id.iv_stop;
            ImageView ivStop = ViewBindings.findChildViewById(rootView, id);
            if (ivStop == null) {
                break missingId;
            }
            id = R.id.iv_volDown;
            ImageView ivVolDown = ViewBindings.findChildViewById(rootView, id);
            if (ivVolDown == null) {
                break missingId;
            }
            id = R.id.iv_volUp;
            ImageView ivVolUp = ViewBindings.findChildViewById(rootView, id);
            if (ivVolUp == null) {
                break missingId;
            }
            // The cast requires a LinearLayout root; any other root type throws ClassCastException
            // instead of the missing-view error.
            return new ActivityIrCommonDvdBinding((LinearLayout) rootView, fl, ivExt, ivPlay, ivPower, ivSongDown, ivSongUp, ivStop, ivVolDown, ivVolUp);
        }
        // The failing id is turned into its full package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
