/*
 * Binds the activity_net_scene_run_control_scene layout: a plain view b, a confirm button, a list,
 * a swipe-refresh container and the title. bind looks up five ids in order and hands the results
 * to the constructor, which fans the one refresh container out into three fields. Inflation goes
 * through bind as well, so any missing id throws before the binding exists. Every field is final,
 * so the three refresh fields can't drift apart.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_net_scene_run_control_scene.xml: b, btnConfirm, rv, srl, commonTitle.
 * c is the same view as srl. swipeRefresh is the same view as srl.
 */
public final class ActivityNetSceneRunControlSceneBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Held only as a View, so this binding puts no constraint on its concrete type.
     */
    @NonNull
    public final View b;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final SwipeRefreshLayout c;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final SwipeRefreshLayout srl;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * The constructor takes six arguments but fills eight fields, because two of them are derived
     * from srl.
     */
    public ActivityNetSceneRunControlSceneBinding(@NonNull LinearLayout rootView, @NonNull View b, @NonNull Button btnConfirm, @NonNull RecyclerView rv, @NonNull SwipeRefreshLayout srl, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.b = b;
        this.btnConfirm = btnConfirm;
        this.rv = rv;
        this.srl = srl;
        this.commonTitle = commonTitle;
        // Setting the refreshing state or a listener through c, srl or swipeRefresh acts on the
        // one SwipeRefreshLayout found under the srl id.
        this.c = srl;
        this.swipeRefresh = srl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityNetSceneRunControlSceneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityNetSceneRunControlSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params only. When attachToParent is true, it is attached here
        // and must not be null.
        View root = inflater.inflate(R.layout.activity_net_scene_run_control_scene, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNetSceneRunControlSceneBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            // The lookup is typed as View, so whatever view carries this id is accepted.
            id = R.id.b;
            View b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }
            id = R.id.btn_confirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }
            // Only one lookup feeds the three refresh-container fields, so one missing srl id is
            // enough to fail the whole bind.
            id = R.id.srl;
            SwipeRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
            if (srl == null) {
                break missingId;
            }
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            // The title's root is bound separately and then passed in as a finished nested
            // binding.
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            return new ActivityNetSceneRunControlSceneBinding((LinearLayout) rootView, b, btnConfirm, rv, srl, commonTitle);
        }
        // Reports the first absent id in the order b, btn_confirm, rv, srl, common_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
