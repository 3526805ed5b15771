/*
 * Binds one layout: a save Button, a SwipeRefreshLayout, six RelativeLayouts, six TextViews and an
 * included title, found once by id under one root. inflate creates the layout and hands its root
 * to bind, which checks fifteen ids in order and then calls the constructor. The constructor fills
 * srl and swipeRefresh with the same object as refreshLayout, so three fields share one view. A
 * missing id makes bind throw with its name.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_device_care_manager2.xml: btSave, refreshLayout, rlAddr, rlBirth,
 * rlHealth, rlName and 9 more views. srl is the same view as refreshLayout. swipeRefresh is the
 * same view as refreshLayout.
 */
public final class ActivityDeviceCareManager2Binding implements ViewBinding {
    /**
     * bind casts the supplied root to LinearLayout, so the layout's top element must be one.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btSave;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    /**
     * Found by refresh_layout; srl and swipeRefresh point at this same instance, so state set
     * through one name shows through the others.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rlAddr;

    @NonNull
    public final RelativeLayout rlBirth;

    @NonNull
    public final RelativeLayout rlHealth;

    @NonNull
    public final RelativeLayout rlName;

    @NonNull
    public final RelativeLayout rlPhone;

    @NonNull
    public final RelativeLayout rlSex;

    /**
     * Has no id lookup and no constructor parameter; the constructor copies it from refreshLayout.
     */
    @NonNull
    public final SwipeRefreshLayout srl;

    /**
     * Same object as refreshLayout, assigned the same way as srl.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView tvAddr;

    @NonNull
    public final TextView tvBirth;

    @NonNull
    public final TextView tvHealth;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvSex;

    /**
     * Takes fifteen views: srl and swipeRefresh are derived, not passed. Six RelativeLayout and
     * six TextView parameters share types, so swapping two compiles silently, and bind must pass
     * them in this order.
     */
    public ActivityDeviceCareManager2Binding(@NonNull LinearLayout rootView, @NonNull Button btSave, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RelativeLayout rlAddr, @NonNull RelativeLayout rlBirth, @NonNull RelativeLayout rlHealth, @NonNull RelativeLayout rlName, @NonNull RelativeLayout rlPhone, @NonNull RelativeLayout rlSex, @NonNull TextView tvAddr, @NonNull TextView tvBirth, @NonNull TextView tvHealth, @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvSex, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.btSave = btSave;
        this.refreshLayout = refreshLayout;
        this.rlAddr = rlAddr;
        this.rlBirth = rlBirth;
        this.rlHealth = rlHealth;
        this.rlName = rlName;
        this.rlPhone = rlPhone;
        this.rlSex = rlSex;
        this.tvAddr = tvAddr;
        this.tvBirth = tvBirth;
        this.tvHealth = tvHealth;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.tvSex = tvSex;
        this.commonTitle = commonTitle;
        // Both alias fields are final, so dropping either assignment stops compilation.
        this.srl = refreshLayout;
        this.swipeRefresh = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDeviceCareManager2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityDeviceCareManager2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater, so parent only supplies layout params
        // and the layout's own root is returned. It is added to parent below only when requested.
        View root = inflater.inflate(R.layout.activity_device_care_manager2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceCareManager2Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Each step sets id and then breaks out on null, so the return runs only after all fifteen
        // lookups succeed. The order decides which id is named when several are missing.
        missingId: {
            id = R.id.bt_save;
            Button btSave = ViewBindings.findChildViewById(rootView, id);
            if (btSave == null) {
                break missingId;
            }
            // refresh_layout is the only SwipeRefreshLayout lookup, so it is the only id that can
            // be reported missing for the three refresh fields.
            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.rl_addr;
            RelativeLayout rlAddr = ViewBindings.findChildViewById(rootView, id);
            if (rlAddr == null) {
                break missingId;
            }
            id = R.id.rl_birth;
            RelativeLayout rlBirth = ViewBindings.findChildViewById(rootView, id);
            if (rlBirth == null) {
                break missingId;
            }
            id = R.id.rl_health;
            RelativeLayout rlHealth = ViewBindings.findChildViewById(rootView, id);
            if (rlHealth == null) {
                break missingId;
            }
            id = R.id.rl_name;
            RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
            if (rlName == null) {
                break missingId;
            }
            id = R.id.rl_phone;
            RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
            if (rlPhone == null) {
                break missingId;
            }
            id = R.id.rl_sex;
            RelativeLayout rlSex = ViewBindings.findChildViewById(rootView, id);
            if (rlSex == null) {
                break missingId;
            }
            // The TextViews are checked after all six RelativeLayouts, so a layout missing both
            // rl_sex and tv_addr reports rl_sex.
            id = R.id.tv_addr;
            TextView tvAddr = ViewBindings.findChildViewById(rootView, id);
            if (tvAddr == null) {
                break missingId;
            }
            id = R.id.tv_birth;
            TextView tvBirth = ViewBindings.findChildViewById(rootView, id);
            if (tvBirth == null) {
                break missingId;
            }
            id = R.id.tv_health;
            TextView tvHealth = ViewBindings.findChildViewById(rootView, id);
            if (tvHealth == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }
            id = R.id.tv_sex;
            TextView tvSex = ViewBindings.findChildViewById(rootView, id);
            if (tvSex == null) {
                break missingId;
            }
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            // The title is found as a plain View and wrapped by CommonTitleBlackBinding.bind; that
            // binding is what gets stored.
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            // The cast requires a LinearLayout root; any other root throws ClassCastException here
            // after all lookups passed.
            return new ActivityDeviceCareManager2Binding((LinearLayout) rootView, btSave, refreshLayout, rlAddr, rlBirth, rlHealth, rlName, rlPhone, rlSex, tvAddr, tvBirth, tvHealth, tvName, tvPhone, tvSex, commonTitle);
        }
        // Reached only by a break: if bt_save and refresh_layout exist but rl_addr does not, id is
        // R.id.rl_addr and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps every returned binding fully populated.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
