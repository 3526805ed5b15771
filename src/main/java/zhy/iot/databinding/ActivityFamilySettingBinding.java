/*
 * Gives typed access to the activity_family_setting layout: seven ImageViews, two RelativeLayouts,
 * one RecyclerView, seven TextView fields and the nested title binding. bind looks each one up by
 * ID in a fixed order and constructs the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first ID it could not find.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_family_setting.xml: ivAddMember, ivChangeFamily, ivDelFamily,
 * ivLeaveFamily, ivLine1, ivLine2 and 12 more views. o is the same view as tvFamilyName.
 */
public final class ActivityFamilySettingBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind casts the given view to LinearLayout, so another root type
     * throws ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    /**
     * ivAddMember through ivLine3 are ImageViews, and each lookup's cast enforces that type.
     */
    @NonNull
    public final ImageView ivAddMember;

    @NonNull
    public final ImageView ivChangeFamily;

    @NonNull
    public final ImageView ivDelFamily;

    @NonNull
    public final ImageView ivLeaveFamily;

    @NonNull
    public final ImageView ivLine1;

    @NonNull
    public final ImageView ivLine2;

    @NonNull
    public final ImageView ivLine3;

    /**
     * Because o and tvFamilyName hold one object, text or listeners set through either field
     * affect the other.
     */
    @NonNull
    public final TextView o;

    /**
     * Both rl fields are RelativeLayouts; a different widget under rl_family_name or rl_room_mag
     * throws ClassCastException during bind.
     */
    @NonNull
    public final RelativeLayout rlFamilyName;

    @NonNull
    public final RelativeLayout rlRoomMag;

    /**
     * Typed as RecyclerView; the view under R.id.rv must be one, or its lookup throws
     * ClassCastException.
     */
    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvAddMember;

    @NonNull
    public final TextView tvChangeFamily;

    @NonNull
    public final TextView tvDelFamily;

    @NonNull
    public final TextView tvFamilyName;

    @NonNull
    public final TextView tvLeaveFamily;

    @NonNull
    public final TextView tvRoomCount;

    /**
     * Parameters follow bind's lookup order, so commonTitle comes last here though it is first
     * among the fields; no argument is checked.
     */
    public ActivityFamilySettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAddMember, @NonNull ImageView ivChangeFamily, @NonNull ImageView ivDelFamily, @NonNull ImageView ivLeaveFamily, @NonNull ImageView ivLine1, @NonNull ImageView ivLine2, @NonNull ImageView ivLine3, @NonNull TextView o, @NonNull RelativeLayout rlFamilyName, @NonNull RelativeLayout rlRoomMag, @NonNull RecyclerView rv, @NonNull TextView tvAddMember, @NonNull TextView tvChangeFamily, @NonNull TextView tvDelFamily, @NonNull TextView tvFamilyName, @NonNull TextView tvLeaveFamily, @NonNull TextView tvRoomCount, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.ivAddMember = ivAddMember;
        this.ivChangeFamily = ivChangeFamily;
        this.ivDelFamily = ivDelFamily;
        this.ivLeaveFamily = ivLeaveFamily;
        this.ivLine1 = ivLine1;
        this.ivLine2 = ivLine2;
        this.ivLine3 = ivLine3;
        this.o = o;
        this.rlFamilyName = rlFamilyName;
        this.rlRoomMag = rlRoomMag;
        this.rv = rv;
        this.tvAddMember = tvAddMember;
        this.tvChangeFamily = tvChangeFamily;
        this.tvDelFamily = tvDelFamily;
        this.tvFamilyName = tvFamilyName;
        this.tvLeaveFamily = tvLeaveFamily;
        this.tvRoomCount = tvRoomCount;
        this.commonTitle = commonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same root that bind received, typed as LinearLayout.
        return this.rootView;
    }

    @NonNull
    public static ActivityFamilySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container supplies layout params for the root.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityFamilySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the root itself is returned for bind; with attachToParent true,
        // parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_family_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFamilySettingBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            // The image views come first; a layout missing iv_add_member fails here before any
            // other ID is searched.
            id = R.id.iv_add_member;
            ImageView ivAddMember = ViewBindings.findChildViewById(rootView, id);
            if (ivAddMember == null) {
                break missingId;
            }
            id = R.id.iv_change_family;
            ImageView ivChangeFamily = ViewBindings.findChildViewById(rootView, id);
            if (ivChangeFamily == null) {
                break missingId;
            }
            id = R.id.iv_del_family;
            ImageView ivDelFamily = ViewBindings.findChildViewById(rootView, id);
            if (ivDelFamily == null) {
                break missingId;
            }
            id = R.id.iv_leave_family;
            ImageView ivLeaveFamily = ViewBindings.findChildViewById(rootView, id);
            if (ivLeaveFamily == null) {
                break missingId;
            }
            id = R.id.iv_line1;
            ImageView ivLine1 = ViewBindings.findChildViewById(rootView, id);
            if (ivLine1 == null) {
                break missingId;
            }
            id = R.id.iv_line2;
            ImageView ivLine2 = ViewBindings.findChildViewById(rootView, id);
            if (ivLine2 == null) {
                break missingId;
            }
            id = R.id.iv_line3;
            ImageView ivLine3 = ViewBindings.findChildViewById(rootView, id);
            if (ivLine3 == null) {
                break missingId;
            }
            // Fills o from tv_family_name ahead of the RelativeLayouts; if this ID is absent, bind
            // stops here, so the message names tv_family_name even though rl_family_name and later
            // IDs were not checked.
            id = R.id.tv_family_name;
            TextView o = ViewBindings.findChildViewById(rootView, id);
            if (o == null) {
                break missingId;
            }
            id = R.id.rl_family_name;
            RelativeLayout rlFamilyName = ViewBindings.findChildViewById(rootView, id);
            if (rlFamilyName == null) {
                break missingId;
            }
            id = R.id.rl_room_mag;
            RelativeLayout rlRoomMag = ViewBindings.findChildViewById(rootView, id);
            if (rlRoomMag == null) {
                break missingId;
            }
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }
            id = R.id.tv_add_member;
            TextView tvAddMember = ViewBindings.findChildViewById(rootView, id);
            if (tvAddMember == null) {
                break missingId;
            }
            id = R.id.tv_change_family;
            TextView tvChangeFamily = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeFamily == null) {
                break missingId;
            }
            id = R.id.tv_del_family;
            TextView tvDelFamily = ViewBindings.findChildViewById(rootView, id);
            if (tvDelFamily == null) {
                break missingId;
            }
            // Same ID as the lookup for o, so this returns the same view and cannot be null once
            // that lookup succeeded.
            id = R.id.tv_family_name;
            TextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
            if (tvFamilyName == null) {
                break missingId;
            }
            id = R.id.tv_leave_family;
            TextView tvLeaveFamily = ViewBindings.findChildViewById(rootView, id);
            if (tvLeaveFamily == null) {
                break missingId;
            }
            id = R.id.tv_room_count;
            TextView tvRoomCount = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomCount == null) {
                break missingId;
            }
            // The title view is searched last and, if found, wrapped rather than stored directly.
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            // Any exception from the nested bind propagates unchanged rather than through the
            // missingId path.
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            // Arguments go in parameter order, with o and tvFamilyName receiving the same object;
            // commonTitle goes last.
            return new ActivityFamilySettingBinding((LinearLayout) rootView, ivAddMember, ivChangeFamily, ivDelFamily, ivLeaveFamily, ivLine1, ivLine2, ivLine3, o, rlFamilyName, rlRoomMag, rv, tvAddMember, tvChangeFamily, tvDelFamily, tvFamilyName, tvLeaveFamily, tvRoomCount, commonTitle);
        }
        // Reached only when a lookup returned null; getResourceName converts the ID still held in
        // id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
