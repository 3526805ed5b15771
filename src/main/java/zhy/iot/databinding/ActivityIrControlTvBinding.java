/*
 * Binds the activity_ir_control_tv layout, covering a tab strip, a pager, the channel, volume,
 * menu and power images, a channel label and the shared title bar. Both inflate overloads end in
 * bind. bind finds each of twelve ids in a fixed order and constructs the holder only when all are
 * present; otherwise it throws a NullPointerException naming the first missing id. Fields are
 * final and reflect one inflated tree.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import zhy.iot.R;

/**
 * View binding for activity_ir_control_tv.xml: irTab, irVp, ivBg2, ivChannelDown, ivChannelUp,
 * ivMenu and 6 more views.
 */
public final class ActivityIrControlTvBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    /**
     * irTab and irVp are separate views, and nothing here connects the tabs to the pager, so that
     * pairing is left to the caller.
     */
    @NonNull
    public final TabLayout irTab;

    /**
     * This is the androidx.viewpager ViewPager; the view under ir_vp must be that class for the
     * assignment in bind to succeed.
     */
    @NonNull
    public final ViewPager irVp;

    @NonNull
    public final ImageView ivBg2;

    @NonNull
    public final ImageView ivChannelDown;

    @NonNull
    public final ImageView ivChannelUp;

    @NonNull
    public final ImageView ivMenu;

    @NonNull
    public final ImageView ivPower;

    /**
     * ivVoice has its own id, iv_voice, separate from iv_voice_down and iv_voice_up.
     */
    @NonNull
    public final ImageView ivVoice;

    @NonNull
    public final ImageView ivVoiceDown;

    @NonNull
    public final ImageView ivVoiceUp;

    @NonNull
    public final TextView tvChannel;

    /**
     * commonTitle is the last parameter, unlike its place among the fields; positional calls must
     * follow this signature.
     */
    public ActivityIrControlTvBinding(@NonNull LinearLayout rootView, @NonNull TabLayout irTab, @NonNull ViewPager irVp, @NonNull ImageView ivBg2, @NonNull ImageView ivChannelDown, @NonNull ImageView ivChannelUp, @NonNull ImageView ivMenu, @NonNull ImageView ivPower, @NonNull ImageView ivVoice, @NonNull ImageView ivVoiceDown, @NonNull ImageView ivVoiceUp, @NonNull TextView tvChannel, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.irTab = irTab;
        this.irVp = irVp;
        this.ivBg2 = ivBg2;
        this.ivChannelDown = ivChannelDown;
        this.ivChannelUp = ivChannelUp;
        this.ivMenu = ivMenu;
        this.ivPower = ivPower;
        this.ivVoice = ivVoice;
        this.ivVoiceDown = ivVoiceDown;
        this.ivVoiceUp = ivVoiceUp;
        this.tvChannel = tvChannel;
        this.commonTitle = commonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityIrControlTvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityIrControlTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so it returns this layout's own top view; addView
        // then attaches it only on request, and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_ir_control_tv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout top view of activity_ir_control_tv; only its descendants are
     * searched.
     */
    @NonNull
    public static ActivityIrControlTvBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Any null result breaks out with id naming that view, skipping all later lookups.
        missingId: {
            id = R.id.ir_tab;
            TabLayout irTab = ViewBindings.findChildViewById(rootView, id);
            if (irTab == null) {
                break missingId;
            }
            id = R.id.ir_vp;
            ViewPager irVp = ViewBindings.findChildViewById(rootView, id);
            if (irVp == null) {
                break missingId;
            }
            id = R.id.iv_bg2;
            ImageView ivBg2 = ViewBindings.findChildViewById(rootView, id);
            if (ivBg2 == null) {
                break missingId;
            }
            id = R.id.iv_channel_down;
            ImageView ivChannelDown = ViewBindings.findChildViewById(rootView, id);
            if (ivChannelDown == null) {
                break missingId;
            }
            id = R.id.iv_channel_up;
            ImageView ivChannelUp = ViewBindings.findChildViewById(rootView, id);
            if (ivChannelUp == null) {
                break missingId;
            }
            id = R.id.iv_menu;
            ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
            if (ivMenu == null) {
                break missingId;
            }
            id = R.id.iv_power;
            ImageView ivPower = ViewBindings.findChildViewById(rootView, id);
            if (ivPower == null) {
                break missingId;
            }
            // Removing iv_voice from the layout fails binding here, even though the up and down
            // images are still present.
            id = R.id.iv_voice;
            ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
            if (ivVoice == null) {
                break missingId;
            }
            id = R.id.iv_voice_down;
            ImageView ivVoiceDown = ViewBindings.findChildViewById(rootView, id);
            if (ivVoiceDown == null) {
                break missingId;
            }
            id = R.id.iv_voice_up;
            ImageView ivVoiceUp = ViewBindings.findChildViewById(rootView, id);
            if (ivVoiceUp == null) {
                break missingId;
            }
            id = R.id.tv_channel;
            TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
            if (tvChannel == null) {
                break missingId;
            }
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            // The title holder is built last, after every plain view was found.
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            // Argument order must match the constructor; the nine ImageViews share a type, so a
            // swap would compile but mix up fields.
            return new ActivityIrControlTvBinding((LinearLayout) rootView, irTab, irVp, ivBg2, ivChannelDown, ivChannelUp, ivMenu, ivPower, ivVoice, ivVoiceDown, ivVoiceUp, tvChannel, commonTitle);
        }
        // Example: if ir_tab is missing, the very first check breaks and the message ends with
        // id/ir_tab.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
