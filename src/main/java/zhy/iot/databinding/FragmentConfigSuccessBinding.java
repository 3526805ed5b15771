/*
 * Wraps the views of the fragment_config_success layout in one object, so callers reach them
 * through typed final fields instead of repeated lookups. Either inflate overload builds the view
 * tree and hands it to bind. bind finds five required child views by id in a fixed order and
 * passes them, with the root, to the constructor. A missing view stops bind with a
 * NullPointerException naming the first absent id, so a returned binding has every field non-null.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for fragment_config_success.xml: b, c, d, e, etName.
 */
public final class FragmentConfigSuccessBinding implements ViewBinding {
    /**
     * The layout's top-level view; bind casts whatever root it receives to LinearLayout, so a
     * layout whose root is another type fails there with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView b;

    @NonNull
    public final View c;

    @NonNull
    public final RecyclerView d;

    @NonNull
    public final TextView e;

    @NonNull
    public final EditText etName;

    /**
     * Parameter order matches the lookup order in bind; adding a view means adding a field, a
     * parameter here and a lookup there, all kept in step.
     */
    public FragmentConfigSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView b, @NonNull View c, @NonNull RecyclerView d, @NonNull TextView e, @NonNull EditText etName) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.etName = etName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentConfigSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes get no parent-derived layout params and
        // the root is not attached, so the caller must add it somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static FragmentConfigSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so that inflate returns the inflated layout root rather
        // than parent, which is the view bind must search and cast.
        View root = inflater.inflate(R.layout.fragment_config_success, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConfigSuccessBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.b;
            TextView b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }
            id = R.id.c;
            View c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }
            id = R.id.d;
            RecyclerView d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }
            id = R.id.e;
            TextView e = ViewBindings.findChildViewById(rootView, id);
            if (e == null) {
                break missingId;
            }
            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }
            // Reached only when all five lookups returned a view.
            return new FragmentConfigSuccessBinding((LinearLayout) rootView, b, c, d, e, etName);
        }
        // Example: if c is absent, id still holds R.id.c at the break, and the message ends with
        // its full resource name in package:id/c form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
