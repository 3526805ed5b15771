/*
 * Wraps the views of the fragment_net_config_three layout under a LinearLayout root: a Button, a
 * plain View, six ImageViews, two TextViews, a ProgressBar and a CircularProgressBar from the
 * circularprogressbar library. inflate builds the tree and passes its root to bind. bind looks the
 * twelve children up in order and throws, naming the first missing id. The constructor stores the
 * single CircularProgressBar in three fields.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import zhy.iot.R;

/**
 * View binding for fragment_net_config_three.xml: btnAction, contentView, d, e, f, g and 6 more
 * views. c is the same view as cpb. progressBar is the same view as cpb. btnAction is the same view
 * as btConfigCancel.
 */
public final class FragmentNetConfigThreeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Looked up under bt_config_cancel; no field in this class carries that id's name.
     */
    @NonNull
    public final Button btnAction;

    @NonNull
    public final CircularProgressBar c;

    /**
     * Typed as plain View, so any view class under content_view binds without a cast failure.
     */
    @NonNull
    public final View contentView;

    @NonNull
    public final CircularProgressBar cpb;

    /**
     * d through i are ImageViews, each looked up under the id of the same letter, in alphabetical
     * order.
     */
    @NonNull
    public final ImageView d;

    @NonNull
    public final ImageView e;

    @NonNull
    public final ImageView f;

    @NonNull
    public final ImageView g;

    @NonNull
    public final ImageView h;

    @NonNull
    public final ImageView i;

    @NonNull
    public final TextView j;

    @NonNull
    public final CircularProgressBar progressBar;

    /**
     * Typed as android.widget.ProgressBar and found under progress_text; the circular bar is held
     * separately in cpb, c and progressBar.
     */
    @NonNull
    public final ProgressBar progressText;

    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters follow bind's lookup order with cpb last, not the field declaration order. The
     * one cpb argument fills c, cpb and progressBar.
     */
    public FragmentNetConfigThreeBinding(@NonNull LinearLayout rootView, @NonNull Button btnAction, @NonNull View contentView, @NonNull ImageView d, @NonNull ImageView e, @NonNull ImageView f, @NonNull ImageView g, @NonNull ImageView h, @NonNull ImageView i, @NonNull TextView j, @NonNull ProgressBar progressText, @NonNull TextView tvTitle, @NonNull CircularProgressBar cpb) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.contentView = contentView;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.progressText = progressText;
        this.tvTitle = tvTitle;
        this.cpb = cpb;
        this.c = cpb;
        this.progressBar = cpb;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentNetConfigThreeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params and nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static FragmentNetConfigThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root, which bind casts to
        // LinearLayout; parent only informs layout params.
        View root = inflater.inflate(R.layout.fragment_net_config_three, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNetConfigThreeBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            // Lookups run in this order, and the first null one ends the block, so later views are
            // never searched.
            id = R.id.bt_config_cancel;
            Button btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }
            id = R.id.content_view;
            View contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }
            id = R.id.d;
            ImageView d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }
            id = R.id.e;
            ImageView e = ViewBindings.findChildViewById(rootView, id);
            if (e == null) {
                break missingId;
            }
            id = R.id.f;
            ImageView f = ViewBindings.findChildViewById(rootView, id);
            if (f == null) {
                break missingId;
            }
            id = R.id.g;
            ImageView g = ViewBindings.findChildViewById(rootView, id);
            if (g == null) {
                break missingId;
            }
            id = R.id.h;
            ImageView h = ViewBindings.findChildViewById(rootView, id);
            if (h == null) {
                break missingId;
            }
            id = R.id.i;
            ImageView i = ViewBindings.findChildViewById(rootView, id);
            if (i == null) {
                break missingId;
            }
            id = R.id.j;
            TextView j = ViewBindings.findChildViewById(rootView, id);
            if (j == null) {
                break missingId;
            }
            id = R.id.progress_text;
            ProgressBar progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.cpb;
            // cpb is checked last, so a layout missing both d and cpb reports d.
            CircularProgressBar cpb = ViewBindings.findChildViewById(rootView, id);
            if (cpb == null) {
                break missingId;
            }
            return new FragmentNetConfigThreeBinding((LinearLayout) rootView, btnAction, contentView, d, e, f, g, h, i, j, progressText, tvTitle, cpb);
        }
        // id names the first failed lookup. For example, it names content_view when
        // bt_config_cancel was found but content_view was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
