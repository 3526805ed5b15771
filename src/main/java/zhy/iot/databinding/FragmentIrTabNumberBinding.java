/*
 * Binds the fragment_ir_tab_number layout: a LinearLayout root plus ten TextViews reached through
 * tvNum0 to tvNum9. inflate creates the tree, optionally adds it to a parent, then passes it to
 * bind. bind looks up each id from tv_num0 upward and constructs the binding only if all ten are
 * present. The first id that cannot be found ends the search and is reported in a
 * NullPointerException, so no partly filled binding is ever returned.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for fragment_ir_tab_number.xml: tvNum0, tvNum1, tvNum2, tvNum3, tvNum4, tvNum5 and
 * 4 more views.
 */
public final class FragmentIrTabNumberBinding implements ViewBinding {
    /**
     * Same object bind was given, kept as its LinearLayout type for getRoot.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvNum0;

    @NonNull
    public final TextView tvNum1;

    @NonNull
    public final TextView tvNum2;

    @NonNull
    public final TextView tvNum3;

    @NonNull
    public final TextView tvNum4;

    @NonNull
    public final TextView tvNum5;

    @NonNull
    public final TextView tvNum6;

    @NonNull
    public final TextView tvNum7;

    @NonNull
    public final TextView tvNum8;

    @NonNull
    public final TextView tvNum9;

    /**
     * Assigns the root and all ten TextViews unchanged. bind is the path that guarantees each one
     * was found under the root.
     */
    public FragmentIrTabNumberBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNum0, @NonNull TextView tvNum1, @NonNull TextView tvNum2, @NonNull TextView tvNum3, @NonNull TextView tvNum4, @NonNull TextView tvNum5, @NonNull TextView tvNum6, @NonNull TextView tvNum7, @NonNull TextView tvNum8, @NonNull TextView tvNum9) {
        this.rootView = rootView;
        this.tvNum0 = tvNum0;
        this.tvNum1 = tvNum1;
        this.tvNum2 = tvNum2;
        this.tvNum3 = tvNum3;
        this.tvNum4 = tvNum4;
        this.tvNum5 = tvNum5;
        this.tvNum6 = tvNum6;
        this.tvNum7 = tvNum7;
        this.tvNum8 = tvNum8;
        this.tvNum9 = tvNum9;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentIrTabNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static FragmentIrTabNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so its return value is the layout root itself.
        // Attaching is done separately below, and requires a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_ir_tab_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing view makes bind throw, even though root may already sit in parent.
        return bind(root);
    }

    @NonNull
    public static FragmentIrTabNumberBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Lookups run in digit order and stop at the first miss. If both tv_num4 and tv_num7 were
        // absent, id would hold tv_num4 when control leaves the block, so only that one is named.
        missingId: {
            id = R.id.tv_num0;
            TextView tvNum0 = ViewBindings.findChildViewById(rootView, id);
            if (tvNum0 == null) {
                break missingId;
            }
            id = R.id.tv_num1;
            TextView tvNum1 = ViewBindings.findChildViewById(rootView, id);
            if (tvNum1 == null) {
                break missingId;
            }
            id = R.id.tv_num2;
            TextView tvNum2 = ViewBindings.findChildViewById(rootView, id);
            if (tvNum2 == null) {
                break missingId;
            }
            id = R.id.tv_num3;
            TextView tvNum3 = ViewBindings.findChildViewById(rootView, id);
            if (tvNum3 == null) {
                break missingId;
            }
            id = R.id.tv_num4;
            TextView tvNum4 = ViewBindings.findChildViewById(rootView, id);
            if (tvNum4 == null) {
                break missingId;
            }
            id = R.id.tv_num5;
            TextView tvNum5 = ViewBindings.findChildViewById(rootView, id);
            if (tvNum5 == null) {
                break missingId;
            }
            id = R.id.tv_num6;
            TextView tvNum6 = ViewBindings.findChildViewById(rootView, id);
            if (tvNum6 == null) {
                break missingId;
            }
            id = R.id.tv_num7;
            TextView tvNum7 = ViewBindings.findChildViewById(rootView, id);
            if (tvNum7 == null) {
                break missingId;
            }
            id = R.id.tv_num8;
            TextView tvNum8 = ViewBindings.findChildViewById(rootView, id);
            if (tvNum8 == null) {
                break missingId;
            }
            id = R.id.tv_num9;
            TextView tvNum9 = ViewBindings.findChildViewById(rootView, id);
            if (tvNum9 == null) {
                break missingId;
            }
            // Reached only when all ten lookups returned a view.
            return new FragmentIrTabNumberBinding((LinearLayout) rootView, tvNum0, tvNum1, tvNum2, tvNum3, tvNum4, tvNum5, tvNum6, tvNum7, tvNum8, tvNum9);
        }
        // Converts the failing int id into its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
