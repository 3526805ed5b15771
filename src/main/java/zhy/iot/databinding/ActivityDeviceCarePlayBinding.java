/*
 * Binds the views of one activity layout to typed final fields, so callers reach them without
 * their own lookups. Control enters through either inflate overload, which inflates the layout and
 * hands its root to bind, or straight through bind with a view tree inflated elsewhere. bind
 * resolves each id in a fixed sequence, builds the nested title binding from the included view
 * last, and only then calls the constructor. An instance therefore exists only when every required
 * view was found. The first absent id ends the lookup with a NullPointerException naming that id,
 * so no partly filled binding is ever returned.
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

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.card.MaterialCardView;

import zhy.iot.R;

/**
 * View binding for activity_device_care_play.xml: alertLayout, btBlood, btBloodStop, btRecorder,
 * btSosAddHandle, btSosHandle and 46 more views. sleepLayout is the same view as layoutSleepData.
 */
public final class ActivityDeviceCarePlayBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind casts the view it is given to LinearLayout, so a root of
     * another class fails with ClassCastException before this field is ever set.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout alertLayout;

    @NonNull
    public final Button btBlood;

    @NonNull
    public final Button btBloodStop;

    @NonNull
    public final Button btRecorder;

    @NonNull
    public final Button btSosAddHandle;

    @NonNull
    public final Button btSosHandle;

    /**
     * Typed as the charting library's LineChart so its chart API is reachable without a cast; bind
     * throws ClassCastException if the view under R.id.chart is of a different class.
     */
    @NonNull
    public final LineChart chart;

    /**
     * A nested binding, not a view: the included title layout's own views are reached through it,
     * and it is built by CommonTitleBlackBinding.bind from the view found under R.id.common_title.
     */
    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final MaterialCardView cvAlert;

    @NonNull
    public final MaterialCardView cvChat;

    @NonNull
    public final MaterialCardView cvContacts;

    @NonNull
    public final MaterialCardView cvContactsSos;

    @NonNull
    public final MaterialCardView cvService;

    @NonNull
    public final MaterialCardView cvSleep;

    @NonNull
    public final MaterialCardView cvSosAddTip;

    @NonNull
    public final MaterialCardView cvSosTip;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final LinearLayout gpBloodTip;

    /**
     * Typed as plain View, so only the base View API is available without a cast; gpSos and v are
     * typed the same way, and bind accepts any view class for those ids.
     */
    @NonNull
    public final View gpChat;

    @NonNull
    public final TextView gpSleepTip;

    @NonNull
    public final View gpSos;

    @NonNull
    public final LinearLayout layoutSleepData;

    @NonNull
    public final LinearLayout layoutSleepPanel;

    @NonNull
    public final LinearLayout layoutTpStatus;

    @NonNull
    public final LinearLayout layoutWave;

    @NonNull
    public final LinearLayout llManagerGroup;

    @NonNull
    public final RelativeLayout rlBottom;

    @NonNull
    public final RelativeLayout rlHealth;

    @NonNull
    public final RelativeLayout rlManager;

    @NonNull
    public final RelativeLayout rlOfflineVoice;

    @NonNull
    public final RelativeLayout rlPlay;

    @NonNull
    public final RelativeLayout rlRemind;

    @NonNull
    public final RelativeLayout rlScene;

    @NonNull
    public final RelativeLayout rlServiceMsg;

    /**
     * Gets no lookup of its own: the constructor assigns it the very object held in
     * layoutSleepData, so a change made through either field, such as hiding it, shows through the
     * other.
     */
    @NonNull
    public final LinearLayout sleepLayout;

    @NonNull
    public final SwipeRefreshLayout srl;

    @NonNull
    public final TextView tvAlertTime;

    @NonNull
    public final TextView tvBloodStateTime;

    @NonNull
    public final TextView tvBloodStateTip;

    @NonNull
    public final TextView tvBreatheRate;

    @NonNull
    public final TextView tvHeart;

    @NonNull
    public final TextView tvHeartRate;

    @NonNull
    public final TextView tvHighPressure;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final TextView tvLowPressure;

    @NonNull
    public final TextView tvSleepReport;

    @NonNull
    public final TextView tvSleepStatus;

    @NonNull
    public final TextView tvUnreadCount;

    @NonNull
    public final TextView tvVip;

    @NonNull
    public final TextView tvVipExpiration;

    @NonNull
    public final TextView tvVipLevel;

    /**
     * Plain View under the one-letter id R.id.v; callers needing more than base View methods must
     * cast.
     */
    @NonNull
    public final View v;

    public ActivityDeviceCarePlayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout alertLayout, @NonNull Button btBlood, @NonNull Button btBloodStop, @NonNull Button btRecorder, @NonNull Button btSosAddHandle, @NonNull Button btSosHandle, @NonNull LineChart chart, @NonNull LinearLayout contentLayout, @NonNull MaterialCardView cvAlert, @NonNull MaterialCardView cvChat, @NonNull MaterialCardView cvContacts, @NonNull MaterialCardView cvContactsSos, @NonNull MaterialCardView cvService, @NonNull MaterialCardView cvSleep, @NonNull MaterialCardView cvSosAddTip, @NonNull MaterialCardView cvSosTip, @NonNull LinearLayout emptyLayout, @NonNull LinearLayout gpBloodTip, @NonNull View gpChat, @NonNull TextView gpSleepTip, @NonNull View gpSos, @NonNull LinearLayout layoutSleepData, @NonNull LinearLayout layoutSleepPanel, @NonNull LinearLayout layoutTpStatus, @NonNull LinearLayout layoutWave, @NonNull LinearLayout llManagerGroup, @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlHealth, @NonNull RelativeLayout rlManager, @NonNull RelativeLayout rlOfflineVoice, @NonNull RelativeLayout rlPlay, @NonNull RelativeLayout rlRemind, @NonNull RelativeLayout rlScene, @NonNull RelativeLayout rlServiceMsg, @NonNull SwipeRefreshLayout srl, @NonNull TextView tvAlertTime, @NonNull TextView tvBloodStateTime, @NonNull TextView tvBloodStateTip, @NonNull TextView tvBreatheRate, @NonNull TextView tvHeart, @NonNull TextView tvHeartRate, @NonNull TextView tvHighPressure, @NonNull TextView tvId, @NonNull TextView tvLowPressure, @NonNull TextView tvSleepReport, @NonNull TextView tvSleepStatus, @NonNull TextView tvUnreadCount, @NonNull TextView tvVip, @NonNull TextView tvVipExpiration, @NonNull TextView tvVipLevel, @NonNull View v, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.alertLayout = alertLayout;
        this.btBlood = btBlood;
        this.btBloodStop = btBloodStop;
        this.btRecorder = btRecorder;
        this.btSosAddHandle = btSosAddHandle;
        this.btSosHandle = btSosHandle;
        this.chart = chart;
        this.contentLayout = contentLayout;
        this.cvAlert = cvAlert;
        this.cvChat = cvChat;
        this.cvContacts = cvContacts;
        this.cvContactsSos = cvContactsSos;
        this.cvService = cvService;
        this.cvSleep = cvSleep;
        this.cvSosAddTip = cvSosAddTip;
        this.cvSosTip = cvSosTip;
        this.emptyLayout = emptyLayout;
        this.gpBloodTip = gpBloodTip;
        this.gpChat = gpChat;
        this.gpSleepTip = gpSleepTip;
        this.gpSos = gpSos;
        this.layoutSleepData = layoutSleepData;
        this.layoutSleepPanel = layoutSleepPanel;
        this.layoutTpStatus = layoutTpStatus;
        this.layoutWave = layoutWave;
        this.llManagerGroup = llManagerGroup;
        this.rlBottom = rlBottom;
        this.rlHealth = rlHealth;
        this.rlManager = rlManager;
        this.rlOfflineVoice = rlOfflineVoice;
        this.rlPlay = rlPlay;
        this.rlRemind = rlRemind;
        this.rlScene = rlScene;
        this.rlServiceMsg = rlServiceMsg;
        this.srl = srl;
        this.tvAlertTime = tvAlertTime;
        this.tvBloodStateTime = tvBloodStateTime;
        this.tvBloodStateTip = tvBloodStateTip;
        this.tvBreatheRate = tvBreatheRate;
        this.tvHeart = tvHeart;
        this.tvHeartRate = tvHeartRate;
        this.tvHighPressure = tvHighPressure;
        this.tvId = tvId;
        this.tvLowPressure = tvLowPressure;
        this.tvSleepReport = tvSleepReport;
        this.tvSleepStatus = tvSleepStatus;
        this.tvUnreadCount = tvUnreadCount;
        this.tvVip = tvVip;
        this.tvVipExpiration = tvVipExpiration;
        this.tvVipLevel = tvVipLevel;
        this.v = v;
        this.commonTitle = commonTitle;
        // Reuses the layoutSleepData reference instead of a second lookup, so both fields stay the
        // same object for the life of the binding.
        this.sleepLayout = layoutSleepData;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root captured at bind time; the field is final, so every call yields the
        // same object.
        return this.rootView;
    }

    /**
     * Convenience overload with no parent: the inflated root gets no layout params from a
     * container and is not attached anywhere, leaving placement to the caller.
     */
    @NonNull
    public static ActivityDeviceCarePlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes null and false, so the addView branch below is skipped and the null parent is
        // never dereferenced.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityDeviceCarePlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false for attachToRoot makes inflate return the layout's own root rather than
        // parent, which is what bind needs; parent is still passed so the root's layout params are
        // generated for that container type.
        View root = inflater.inflate(R.layout.activity_device_care_play, parent, false);
        // Attaching is done by hand after inflation; with attachToParent true, parent must be
        // non-null or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind performs the id lookups, so a freshly inflated layout missing any required view
        // fails here as well.
        return bind(root);
    }

    /**
     * Works on any view tree whose root is a LinearLayout holding every required id, whether
     * inflated by this class or elsewhere. Each id is searched below rootView through
     * ViewBindings.findChildViewById and the result held in a local until all are found. For
     * example, if a layout lacks both bt_blood and tv_id, the lookup stops at bt_blood, the second
     * check, and tv_id is never searched.
     */
    @NonNull
    public static ActivityDeviceCarePlayBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Labeled block: every failed check breaks out past the constructor call straight to the
        // throw below, so the return inside is reached only when all 52 lookups succeed.
        missingId: {
            id = R.id.alert_layout;
            // findChildViewById is generic in its return type and the cast happens at this
            // assignment, so a view of another class under this id throws ClassCastException
            // instead of taking the missing-id path.
            LinearLayout alertLayout = ViewBindings.findChildViewById(rootView, id);
            if (alertLayout == null) {
                break missingId;
            }
            id = R.id.bt_blood;
            Button btBlood = ViewBindings.findChildViewById(rootView, id);
            if (btBlood == null) {
                break missingId;
            }
            id = R.id.bt_blood_stop;
            Button btBloodStop = ViewBindings.findChildViewById(rootView, id);
            if (btBloodStop == null) {
                break missingId;
            }
            id = R.id.bt_recorder;
            Button btRecorder = ViewBindings.findChildViewById(rootView, id);
            if (btRecorder == null) {
                break missingId;
            }
            id = R.id.bt_sos_add_handle;
            Button btSosAddHandle = ViewBindings.findChildViewById(rootView, id);
            if (btSosAddHandle == null) {
                break missingId;
            }
            id = R.id.bt_sos_handle;
            Button btSosHandle = ViewBindings.findChildViewById(rootView, id);
            if (btSosHandle == null) {
                break missingId;
            }
            id = R.id.chart;
            LineChart chart = ViewBindings.findChildViewById(rootView, id);
            if (chart == null) {
                break missingId;
            }
            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.cv_alert;
            MaterialCardView cvAlert = ViewBindings.findChildViewById(rootView, id);
            if (cvAlert == null) {
                break missingId;
            }
            id = R.id.cv_chat;
            MaterialCardView cvChat = ViewBindings.findChildViewById(rootView, id);
            if (cvChat == null) {
                break missingId;
            }
            id = R.id.cv_contacts;
            MaterialCardView cvContacts = ViewBindings.findChildViewById(rootView, id);
            if (cvContacts == null) {
                break missingId;
            }
            id = R.id.cv_contacts_sos;
            MaterialCardView cvContactsSos = ViewBindings.findChildViewById(rootView, id);
            if (cvContactsSos == null) {
                break missingId;
            }
            id = R.id.cv_service;
            MaterialCardView cvService = ViewBindings.findChildViewById(rootView, id);
            if (cvService == null) {
                break missingId;
            }
            id = R.id.cv_sleep;
            MaterialCardView cvSleep = ViewBindings.findChildViewById(rootView, id);
            if (cvSleep == null) {
                break missingId;
            }
            id = R.id.cv_sos_add_tip;
            MaterialCardView cvSosAddTip = ViewBindings.findChildViewById(rootView, id);
            if (cvSosAddTip == null) {
                break missingId;
            }
            id = R.id.cv_sos_tip;
            MaterialCardView cvSosTip = ViewBindings.findChildViewById(rootView, id);
            if (cvSosTip == null) {
                break missingId;
            }
            id = R.id.empty_layout;
            LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }
            id = R.id.gp_blood_tip;
            LinearLayout gpBloodTip = ViewBindings.findChildViewById(rootView, id);
            if (gpBloodTip == null) {
                break missingId;
            }
            id = R.id.gp_chat;
            // Accepted as any View, so the layout can change this element's class without breaking
            // the lookup.
            View gpChat = ViewBindings.findChildViewById(rootView, id);
            if (gpChat == null) {
                break missingId;
            }
            id = R.id.gp_sleep_tip;
            // Unlike gp_chat and gp_sos, this id must resolve to a TextView, and gp_blood_tip
            // above to a LinearLayout; changing their classes in the layout means changing these
            // types too.
            TextView gpSleepTip = ViewBindings.findChildViewById(rootView, id);
            if (gpSleepTip == null) {
                break missingId;
            }
            id = R.id.gp_sos;
            View gpSos = ViewBindings.findChildViewById(rootView, id);
            if (gpSos == null) {
                break missingId;
            }
            id = R.id.layout_sleep_data;
            // The single lookup for this layout; the constructor stores the result in both
            // layoutSleepData and sleepLayout.
            LinearLayout layoutSleepData = ViewBindings.findChildViewById(rootView, id);
            if (layoutSleepData == null) {
                break missingId;
            }
            id = R.id.layout_sleep_panel;
            LinearLayout layoutSleepPanel = ViewBindings.findChildViewById(rootView, id);
            if (layoutSleepPanel == null) {
                break missingId;
            }
            id = R.id.layout_tp_status;
            LinearLayout layoutTpStatus = ViewBindings.findChildViewById(rootView, id);
            if (layoutTpStatus == null) {
                break missingId;
            }
            id = R.id.layout_wave;
            LinearLayout layoutWave = ViewBindings.findChildViewById(rootView, id);
            if (layoutWave == null) {
                break missingId;
            }
            id = R.id.ll_manager_group;
            LinearLayout llManagerGroup = ViewBindings.findChildViewById(rootView, id);
            if (llManagerGroup == null) {
                break missingId;
            }
            id = R.id.rl_bottom;
            RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
            if (rlBottom == null) {
                break missingId;
            }
            id = R.id.rl_health;
            RelativeLayout rlHealth = ViewBindings.findChildViewById(rootView, id);
            if (rlHealth == null) {
                break missingId;
            }
            id = R.id.rl_manager;
            RelativeLayout rlManager = ViewBindings.findChildViewById(rootView, id);
            if (rlManager == null) {
                break missingId;
            }
            id = R.id.rl_offline_voice;
            RelativeLayout rlOfflineVoice = ViewBindings.findChildViewById(rootView, id);
            if (rlOfflineVoice == null) {
                break missingId;
            }
            id = R.id.rl_play;
            RelativeLayout rlPlay = ViewBindings.findChildViewById(rootView, id);
            if (rlPlay == null) {
                break missingId;
            }
            id = R.id.rl_remind;
            RelativeLayout rlRemind = ViewBindings.findChildViewById(rootView, id);
            if (rlRemind == null) {
                break missingId;
            }
            id = R.id.rl_scene;
            RelativeLayout rlScene = ViewBindings.findChildViewById(rootView, id);
            if (rlScene == null) {
                break missingId;
            }
            id = R.id.rl_service_msg;
            RelativeLayout rlServiceMsg = ViewBindings.findChildViewById(rootView, id);
            if (rlServiceMsg == null) {
                break missingId;
            }
            id = R.id.srl;
            // Typed as the androidx SwipeRefreshLayout so its refresh state and listener methods
            // are available directly on the field.
            SwipeRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
            if (srl == null) {
                break missingId;
            }
            id = R.id.tv_alert_time;
            TextView tvAlertTime = ViewBindings.findChildViewById(rootView, id);
            if (tvAlertTime == null) {
                break missingId;
            }
            id = R.id.tv_blood_state_time;
            TextView tvBloodStateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvBloodStateTime == null) {
                break missingId;
            }
            id = R.id.tv_blood_state_tip;
            TextView tvBloodStateTip = ViewBindings.findChildViewById(rootView, id);
            if (tvBloodStateTip == null) {
                break missingId;
            }
            id = R.id.tv_breathe_rate;
            TextView tvBreatheRate = ViewBindings.findChildViewById(rootView, id);
            if (tvBreatheRate == null) {
                break missingId;
            }
            id = R.id.tv_heart;
            TextView tvHeart = ViewBindings.findChildViewById(rootView, id);
            if (tvHeart == null) {
                break missingId;
            }
            id = R.id.tv_heart_rate;
            TextView tvHeartRate = ViewBindings.findChildViewById(rootView, id);
            if (tvHeartRate == null) {
                break missingId;
            }
            id = R.id.tv_high_pressure;
            TextView tvHighPressure = ViewBindings.findChildViewById(rootView, id);
            if (tvHighPressure == null) {
                break missingId;
            }
            id = R.id.tv_id;
            TextView tvId = ViewBindings.findChildViewById(rootView, id);
            if (tvId == null) {
                break missingId;
            }
            id = R.id.tv_low_pressure;
            TextView tvLowPressure = ViewBindings.findChildViewById(rootView, id);
            if (tvLowPressure == null) {
                break missingId;
            }
            id = R.id.tv_sleep_report;
            TextView tvSleepReport = ViewBindings.findChildViewById(rootView, id);
            if (tvSleepReport == null) {
                break missingId;
            }
            id = R.id.tv_sleep_status;
            TextView tvSleepStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvSleepStatus == null) {
                break missingId;
            }
            id = R.id.tv_unread_count;
            TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
            if (tvUnreadCount == null) {
                break missingId;
            }
            id = R.id.tv_vip;
            TextView tvVip = ViewBindings.findChildViewById(rootView, id);
            if (tvVip == null) {
                break missingId;
            }
            id = R.id.tv_vip_expiration;
            TextView tvVipExpiration = ViewBindings.findChildViewById(rootView, id);
            if (tvVipExpiration == null) {
                break missingId;
            }
            id = R.id.tv_vip_level;
            TextView tvVipLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvVipLevel == null) {
                break missingId;
            }
            id = R.id.v;
            View v = ViewBindings.findChildViewById(rootView, id);
            if (v == null) {
                break missingId;
            }
            // The included title is looked up last, after every plain view, so a layout missing
            // both an ordinary view and common_title reports the ordinary view.
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            // Hands the title layout's views to the nested binding's own bind, run on the view
            // found under common_title rather than on rootView.
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            // The rootView cast is the only one not preceded by a check; a root of another class
            // fails here with ClassCastException even after all lookups succeeded.
            return new ActivityDeviceCarePlayBinding((LinearLayout) rootView, alertLayout, btBlood, btBloodStop, btRecorder, btSosAddHandle, btSosHandle, chart, contentLayout, cvAlert, cvChat, cvContacts, cvContactsSos, cvService, cvSleep, cvSosAddTip, cvSosTip, emptyLayout, gpBloodTip, gpChat, gpSleepTip, gpSos, layoutSleepData, layoutSleepPanel, layoutTpStatus, layoutWave, llManagerGroup, rlBottom, rlHealth, rlManager, rlOfflineVoice, rlPlay, rlRemind, rlScene, rlServiceMsg, srl, tvAlertTime, tvBloodStateTime, tvBloodStateTip, tvBreatheRate, tvHeart, tvHeartRate, tvHighPressure, tvId, tvLowPressure, tvSleepReport, tvSleepStatus, tvUnreadCount, tvVip, tvVipExpiration, tvVipLevel, v, commonTitle);
        }
        // Reached only through a break, while id still holds the id that failed; getResourceName
        // gives the full package:type/entry form, for example zhy.iot:id/bt_blood when bt_blood is
        // missing, and throws Resources.NotFoundException for an id rootView's resources lack.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so callers never hold a binding with an unset view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
