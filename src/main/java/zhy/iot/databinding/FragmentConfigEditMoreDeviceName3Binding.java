/*
 * Gives typed access to the Button and RecyclerView of the fragment_config_edit_more_device_name3
 * layout, rooted at a LinearLayout. inflate passes the inflated root to bind, which finds bt_save
 * and then rv and constructs the instance, or throws naming the first one missing.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for fragment_config_edit_more_device_name3.xml: btSave, rv.
 */
public final class FragmentConfigEditMoreDeviceName3Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btSave;

    @NonNull
    public final RecyclerView rv;

    /**
     * Stores both views as given; bind is the path that guarantees neither is null.
     */
    public FragmentConfigEditMoreDeviceName3Binding(@NonNull LinearLayout rootView, @NonNull Button btSave, @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.btSave = btSave;
        this.rv = rv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentConfigEditMoreDeviceName3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static FragmentConfigEditMoreDeviceName3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, so root is the layout's top view rather than parent;
        // adding it afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_config_edit_more_device_name3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConfigEditMoreDeviceName3Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            // bt_save is checked before rv, so if both are absent the message names bt_save.
            id = R.id.bt_save;
            Button btSave = ViewBindings.findChildViewById(rootView, id);
            if (btSave == null) {
                break missingId;
            }
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }
            // The cast fails with ClassCastException if the layout root is not a LinearLayout.
            return new FragmentConfigEditMoreDeviceName3Binding((LinearLayout) rootView, btSave, rv);
        }
        // Converts the missing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
