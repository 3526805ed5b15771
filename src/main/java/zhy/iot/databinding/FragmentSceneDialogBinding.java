/*
 * Binds the fragment_scene_dialog layout: a PageIndicatorView and a ViewPager under a LinearLayout
 * root. inflate creates the tree and hands its root to bind, which must find both ids before the
 * constructor runs. The constructor also stores the indicator under a second field, bbv, so three
 * view fields refer to two views.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.view.PageIndicatorView;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import zhy.iot.R;

/**
 * View binding for fragment_scene_dialog.xml: indicator, vp. bbv is the same view as indicator.
 */
public final class FragmentSceneDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Holds the same PageIndicatorView object as indicator, assigned in the constructor rather
     * than looked up.
     */
    @NonNull
    public final PageIndicatorView bbv;

    @NonNull
    public final PageIndicatorView indicator;

    @NonNull
    public final ViewPager vp;

    /**
     * Receives the two looked-up views and derives bbv from indicator, so bbv and indicator can
     * never disagree.
     */
    public FragmentSceneDialogBinding(@NonNull LinearLayout rootView, @NonNull PageIndicatorView indicator, @NonNull ViewPager vp) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.vp = vp;
        this.bbv = indicator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentSceneDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static FragmentSceneDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, with parent used only for layout params. attachToParent true requires
        // a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.fragment_scene_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSceneDialogBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.indicator;
            // The result is cast to PageIndicatorView on assignment. A view with this id of
            // another class throws ClassCastException rather than reaching the null check.
            PageIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }
            id = R.id.vp;
            ViewPager vp = ViewBindings.findChildViewById(rootView, id);
            if (vp == null) {
                break missingId;
            }
            // Reached only when both lookups returned views. A non-LinearLayout root fails at this
            // cast.
            return new FragmentSceneDialogBinding((LinearLayout) rootView, indicator, vp);
        }
        // Names the id that was not found, e.g. a name ending in id/vp if only the pager is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
