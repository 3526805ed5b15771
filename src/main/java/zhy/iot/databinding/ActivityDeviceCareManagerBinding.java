/*
 * Turns the inflated activity_device_care_manager layout into one object of typed final fields.
 * inflate builds the view tree and passes its root to bind. bind can also be called directly on a
 * tree that already exists. bind looks up 31 children by id in a fixed order and wraps the
 * common_title view in its own binding. It then hands every reference to the constructor, which
 * only stores them. If any id is absent, no object is created and bind throws with that id's name;
 * the object keeps no state beyond the stored references.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;

import zhy.iot.R;

/**
 * View binding for activity_device_care_manager.xml: rlDeviceUser, rlLock, rlMicVoice,
 * rlOfflineVoice, rlPlayVoice, rlRecordMode and 25 more views.
 */
public final class ActivityDeviceCareManagerBinding implements ViewBinding {
    /**
     * The same object that was passed to bind and returned by getRoot; every field below was found
     * by searching beneath it.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * A nested binding rather than a plain view: bind looks up the common_title view last and
     * passes it to CommonTitleBlackBinding.bind, although this field is declared first.
     */
    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final RelativeLayout rlDeviceUser;

    @NonNull
    public final RelativeLayout rlLock;

    @NonNull
    public final RelativeLayout rlMicVoice;

    @NonNull
    public final RelativeLayout rlOfflineVoice;

    @NonNull
    public final RelativeLayout rlPlayVoice;

    @NonNull
    public final RelativeLayout rlRecordMode;

    @NonNull
    public final RelativeLayout rlSetDisturbTime;

    @NonNull
    public final RelativeLayout rlSosRecordTime;

    @NonNull
    public final RelativeLayout rlVip;

    @NonNull
    public final RelativeLayout rlWatch;

    @NonNull
    public final RelativeLayout rlWifiBackup;

    @NonNull
    public final SwipeRefreshLayout srl;

    @NonNull
    public final SwitchButton swAlertAuto;

    @NonNull
    public final SwitchButton swAutoPlay;

    @NonNull
    public final SwitchButton swAutoRestart;

    @NonNull
    public final SwitchButton swContinuePlay;

    @NonNull
    public final SwitchButton swDisableOfflineVoice;

    @NonNull
    public final SwitchButton swKeyLight;

    @NonNull
    public final SwitchButton swLcdLight;

    @NonNull
    public final SwitchButton swOfflineTip;

    @NonNull
    public final SwitchButton swSetDisturbTime;

    @NonNull
    public final TextView tvDndState;

    @NonNull
    public final TextView tvLockName;

    @NonNull
    public final TextView tvMicVoice;

    @NonNull
    public final TextView tvOfflineVoice;

    @NonNull
    public final TextView tvPlayVoice;

    @NonNull
    public final TextView tvRecordMode;

    @NonNull
    public final TextView tvRecordTime;

    @NonNull
    public final TextView tvSosRecordTime;

    @NonNull
    public final TextView tvWatchName;

    /**
     * Stores each argument as given, with no null checks of its own. In this file only bind
     * supplies arguments that are known to be non-null. Long runs of parameters share one type, so
     * swapping two of them here or at the call in bind still compiles but cross-wires the fields.
     * Note that commonTitle is the last parameter, not the second as in the field order.
     */
    public ActivityDeviceCareManagerBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlDeviceUser, @NonNull RelativeLayout rlLock, @NonNull RelativeLayout rlMicVoice, @NonNull RelativeLayout rlOfflineVoice, @NonNull RelativeLayout rlPlayVoice, @NonNull RelativeLayout rlRecordMode, @NonNull RelativeLayout rlSetDisturbTime, @NonNull RelativeLayout rlSosRecordTime, @NonNull RelativeLayout rlVip, @NonNull RelativeLayout rlWatch, @NonNull RelativeLayout rlWifiBackup, @NonNull SwipeRefreshLayout srl, @NonNull SwitchButton swAlertAuto, @NonNull SwitchButton swAutoPlay, @NonNull SwitchButton swAutoRestart, @NonNull SwitchButton swContinuePlay, @NonNull SwitchButton swDisableOfflineVoice, @NonNull SwitchButton swKeyLight, @NonNull SwitchButton swLcdLight, @NonNull SwitchButton swOfflineTip, @NonNull SwitchButton swSetDisturbTime, @NonNull TextView tvDndState, @NonNull TextView tvLockName, @NonNull TextView tvMicVoice, @NonNull TextView tvOfflineVoice, @NonNull TextView tvPlayVoice, @NonNull TextView tvRecordMode, @NonNull TextView tvRecordTime, @NonNull TextView tvSosRecordTime, @NonNull TextView tvWatchName, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.rlDeviceUser = rlDeviceUser;
        this.rlLock = rlLock;
        this.rlMicVoice = rlMicVoice;
        this.rlOfflineVoice = rlOfflineVoice;
        this.rlPlayVoice = rlPlayVoice;
        this.rlRecordMode = rlRecordMode;
        this.rlSetDisturbTime = rlSetDisturbTime;
        this.rlSosRecordTime = rlSosRecordTime;
        this.rlVip = rlVip;
        this.rlWatch = rlWatch;
        this.rlWifiBackup = rlWifiBackup;
        this.srl = srl;
        this.swAlertAuto = swAlertAuto;
        this.swAutoPlay = swAutoPlay;
        this.swAutoRestart = swAutoRestart;
        this.swContinuePlay = swContinuePlay;
        this.swDisableOfflineVoice = swDisableOfflineVoice;
        this.swKeyLight = swKeyLight;
        this.swLcdLight = swLcdLight;
        this.swOfflineTip = swOfflineTip;
        this.swSetDisturbTime = swSetDisturbTime;
        this.tvDndState = tvDndState;
        this.tvLockName = tvLockName;
        this.tvMicVoice = tvMicVoice;
        this.tvOfflineVoice = tvOfflineVoice;
        this.tvPlayVoice = tvPlayVoice;
        this.tvRecordMode = tvRecordMode;
        this.tvRecordTime = tvRecordTime;
        this.tvSosRecordTime = tvSosRecordTime;
        this.tvWatchName = tvWatchName;
        this.commonTitle = commonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the stored root, the same instance on every call, so it is the LinearLayout that
        // every field was found under.
        return this.rootView;
    }

    @NonNull
    public static ActivityDeviceCareManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the inflater has no parent to build the root's layout params from and
        // nothing is attached; the caller must place the returned root in a hierarchy itself.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityDeviceCareManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching the root, while a non-null parent still
        // supplies its layout params; attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_device_care_manager, parent, false);
        // When attachToParent is true, parent must be non-null; otherwise addView throws
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so if a required view is missing, the root is
        // already inside parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Uses ViewBindings.findChildViewById, which searches the root's children and their subtrees
     * but never matches the root itself; a root that is not a ViewGroup makes the first lookup
     * return null. Lookups run in alphabetical order of id, except common_title, which comes last.
     * Every lookup must succeed, and the first null skips all later lookups.
     */
    @NonNull
    public static ActivityDeviceCareManagerBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // This labeled block works as a forward jump: break missingId leaves for the error path
        // with id still holding the failed lookup, and success returns from inside the block.
        missingId: {
            // For example, if rl_device_user is found but rl_lock is not, id becomes rl_lock's id,
            // the null check breaks out, and the thrown message names rl_lock; the remaining 29
            // lookups never run.
            id = R.id.rl_device_user;
            RelativeLayout rlDeviceUser = ViewBindings.findChildViewById(rootView, id);
            if (rlDeviceUser == null) {
                break missingId;
            }
            id = R.id.rl_lock;
            RelativeLayout rlLock = ViewBindings.findChildViewById(rootView, id);
            if (rlLock == null) {
                break missingId;
            }
            id = R.id.rl_mic_voice;
            RelativeLayout rlMicVoice = ViewBindings.findChildViewById(rootView, id);
            if (rlMicVoice == null) {
                break missingId;
            }
            id = R.id.rl_offline_voice;
            RelativeLayout rlOfflineVoice = ViewBindings.findChildViewById(rootView, id);
            if (rlOfflineVoice == null) {
                break missingId;
            }
            id = R.id.rl_play_voice;
            RelativeLayout rlPlayVoice = ViewBindings.findChildViewById(rootView, id);
            if (rlPlayVoice == null) {
                break missingId;
            }
            id = R.id.rl_record_mode;
            RelativeLayout rlRecordMode = ViewBindings.findChildViewById(rootView, id);
            if (rlRecordMode == null) {
                break missingId;
            }
            id = R.id.rl_set_disturb_time;
            RelativeLayout rlSetDisturbTime = ViewBindings.findChildViewById(rootView, id);
            if (rlSetDisturbTime == null) {
                break missingId;
            }
            id = R.id.rl_sos_record_time;
            RelativeLayout rlSosRecordTime = ViewBindings.findChildViewById(rootView, id);
            if (rlSosRecordTime == null) {
                break missingId;
            }
            id = R.id.rl_vip;
            RelativeLayout rlVip = ViewBindings.findChildViewById(rootView, id);
            if (rlVip == null) {
                break missingId;
            }
            id = R.id.rl_watch;
            RelativeLayout rlWatch = ViewBindings.findChildViewById(rootView, id);
            if (rlWatch == null) {
                break missingId;
            }
            id = R.id.rl_wifi_backup;
            RelativeLayout rlWifiBackup = ViewBindings.findChildViewById(rootView, id);
            if (rlWifiBackup == null) {
                break missingId;
            }
            // This SwipeRefreshLayout is found like any other child; the views looked up after it
            // are searched for from the root in the same way, not from inside srl.
            id = R.id.srl;
            SwipeRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
            if (srl == null) {
                break missingId;
            }
            id = R.id.sw_alert_auto;
            SwitchButton swAlertAuto = ViewBindings.findChildViewById(rootView, id);
            if (swAlertAuto == null) {
                break missingId;
            }
            id = R.id.sw_auto_play;
            SwitchButton swAutoPlay = ViewBindings.findChildViewById(rootView, id);
            if (swAutoPlay == null) {
                break missingId;
            }
            id = R.id.sw_auto_restart;
            SwitchButton swAutoRestart = ViewBindings.findChildViewById(rootView, id);
            if (swAutoRestart == null) {
                break missingId;
            }
            id = R.id.sw_continue_play;
            SwitchButton swContinuePlay = ViewBindings.findChildViewById(rootView, id);
            if (swContinuePlay == null) {
                break missingId;
            }
            id = R.id.sw_disable_offline_voice;
            SwitchButton swDisableOfflineVoice = ViewBindings.findChildViewById(rootView, id);
            if (swDisableOfflineVoice == null) {
                break missingId;
            }
            id = R.id.sw_key_light;
            SwitchButton swKeyLight = ViewBindings.findChildViewById(rootView, id);
            if (swKeyLight == null) {
                break missingId;
            }
            id = R.id.sw_lcd_light;
            SwitchButton swLcdLight = ViewBindings.findChildViewById(rootView, id);
            if (swLcdLight == null) {
                break missingId;
            }
            id = R.id.sw_offline_tip;
            SwitchButton swOfflineTip = ViewBindings.findChildViewById(rootView, id);
            if (swOfflineTip == null) {
                break missingId;
            }
            id = R.id.sw_set_disturb_time;
            SwitchButton swSetDisturbTime = ViewBindings.findChildViewById(rootView, id);
            if (swSetDisturbTime == null) {
                break missingId;
            }
            id = R.id.tv_dnd_state;
            TextView tvDndState = ViewBindings.findChildViewById(rootView, id);
            if (tvDndState == null) {
                break missingId;
            }
            id = R.id.tv_lock_name;
            TextView tvLockName = ViewBindings.findChildViewById(rootView, id);
            if (tvLockName == null) {
                break missingId;
            }
            id = R.id.tv_mic_voice;
            TextView tvMicVoice = ViewBindings.findChildViewById(rootView, id);
            if (tvMicVoice == null) {
                break missingId;
            }
            id = R.id.tv_offline_voice;
            TextView tvOfflineVoice = ViewBindings.findChildViewById(rootView, id);
            if (tvOfflineVoice == null) {
                break missingId;
            }
            id = R.id.tv_play_voice;
            TextView tvPlayVoice = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayVoice == null) {
                break missingId;
            }
            id = R.id.tv_record_mode;
            TextView tvRecordMode = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordMode == null) {
                break missingId;
            }
            id = R.id.tv_record_time;
            TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordTime == null) {
                break missingId;
            }
            id = R.id.tv_sos_record_time;
            TextView tvSosRecordTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSosRecordTime == null) {
                break missingId;
            }
            id = R.id.tv_watch_name;
            TextView tvWatchName = ViewBindings.findChildViewById(rootView, id);
            if (tvWatchName == null) {
                break missingId;
            }
            // common_title is checked for null like the others, but its view is not stored
            // directly; it is first wrapped by the nested binding.
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            // Reached only after all 30 plain lookups and the common_title lookup succeed; any
            // exception from this nested bind call passes out of this method unchanged.
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            // The cast happens last, so a root that is not a LinearLayout passes every lookup and
            // then fails with ClassCastException instead of the missing-view message.
            return new ActivityDeviceCareManagerBinding((LinearLayout) rootView, rlDeviceUser, rlLock, rlMicVoice, rlOfflineVoice, rlPlayVoice, rlRecordMode, rlSetDisturbTime, rlSosRecordTime, rlVip, rlWatch, rlWifiBackup, srl, swAlertAuto, swAutoPlay, swAutoRestart, swContinuePlay, swDisableOfflineVoice, swKeyLight, swLcdLight, swOfflineTip, swSetDisturbTime, tvDndState, tvLockName, tvMicVoice, tvOfflineVoice, tvPlayVoice, tvRecordMode, tvRecordTime, tvSosRecordTime, tvWatchName, commonTitle);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // package:type/entry name, and it throws Resources.NotFoundException itself if the id is
        // not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // This is the only failure signal for a missing view; the message carries the resource
        // name, so the absent id can be read from the exception text.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
