/*
 * Binds the main screen layout, a bottom navigation view and a view pager under a LinearLayout
 * root. inflate inflates the layout and forwards the root to bind, which checks for bn, then vp,
 * and builds the binding only if both exist. A missing view raises a NullPointerException that
 * carries its resource name instead of returning null.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import zhy.iot.R;

/**
 * View binding for activity_main.xml: bn, vp.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final BottomNavigationView bn;

    @NonNull
    public final ViewPager vp;

    /**
     * Both views are required and stored as given, so fields bn and vp are non-null once an
     * instance exists.
     */
    public ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull BottomNavigationView bn, @NonNull ViewPager vp) {
        this.rootView = rootView;
        this.bn = bn;
        this.vp = vp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params during inflation; the root is attached below only on
        // request, and a null parent then throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Lookups run in order bn then vp; if both are missing, only bn is reported because the
        // first failure breaks out.
        missingId: {
            id = R.id.bn;
            BottomNavigationView bn = ViewBindings.findChildViewById(rootView, id);
            if (bn == null) {
                break missingId;
            }
            id = R.id.vp;
            ViewPager vp = ViewBindings.findChildViewById(rootView, id);
            if (vp == null) {
                break missingId;
            }
            // The cast requires the layout root to be a LinearLayout, or a ClassCastException is
            // thrown.
            return new ActivityMainBinding((LinearLayout) rootView, bn, vp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
