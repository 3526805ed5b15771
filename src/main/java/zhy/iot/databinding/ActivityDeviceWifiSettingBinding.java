/*
 * Binds the activity_device_wifi_setting layout, whose root is a ConstraintLayout, into an object
 * of public final view fields. inflate builds the tree from that resource and hands it to bind.
 * bind first requires the common_title child, then looks up each remaining child by id in the
 * constructor's parameter order, from bt_del_device to v_wifi_rssi. The constructor stores each
 * looked-up view and copies many of them into second fields. The first absent id stops binding
 * with a NullPointerException naming that resource.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.kyleduo.switchbutton.SwitchButton;

import zhy.iot.R;

/**
 * View binding for activity_device_wifi_setting.xml, the Wi-Fi device settings screen.
 * DeviceWifiSettingActivityInflater builds it with the constructor; the settings observer reads
 * the rows under the names of what they show, which stand for the same views. editLayout is the
 * same view as rlResetWifi. homeSwitch is the same view as swAddToHome. lightGroupLayout is the
 * same view as rlMeshSet. lightGroupLine is the same view as vMeshSet. lightLayout is the same
 * view as rlMeshDev. lightLine is the same view as vMeshDev. macLayout is the same view as rlMac.
 * macText is the same view as tvMac. nonSensorLayout is the same view as rlAdvanceSet.
 * nonSensorLine is the same view as vAdvanceSet. refreshLayout is the same view as srl. roomText
 * is the same view as tvRoomName. sceneCountText is the same view as tvAboutScene. sceneLayout is
 * the same view as rlAboutScene. sceneLine is the same view as vAboutScene. signalText is the
 * same view as tvWifiRssi. ssidText is the same view as tvResetWifi. statusSwitch is the same
 * view as swHindDevice. subTypeImage is the same view as ivSubType. subTypeLayout is the same
 * view as rlMagSubType. subTypeLine is the same view as vSubType. switchLayout is the same view
 * as rlMultiControl. switchLine is the same view as vMultiControl. thirdControlSwitch is the same
 * view as swThirdControl. titleText is the same view as tvDeviceName. versionText is the same
 * view as tvVersionName. w is the same view as tvMeshSet.
 */
public final class ActivityDeviceWifiSettingBinding implements ViewBinding {
    /**
     * Unlike the LinearLayout roots of the neighbouring bindings, bind casts this root to
     * ConstraintLayout, so the layout's top element must be one.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * One of the ten looked-up views with no second name: btDelDevice, rlCheckUpdate, rlLog,
     * rlMagRoom, rlResetName, vLog, vMac, vMagGroup, vResetWifi and vWifiRssi are reachable only
     * under their own names.
     */
    @NonNull
    public final MaterialButton btDelDevice;

    /**
     * Filled from rlResetWifi by the constructor; bind runs no lookup for it, so the pairing
     * exists only in the constructor's assignments.
     */
    @NonNull
    public final RelativeLayout editLayout;

    /**
     * A SwitchButton from the com.kyleduo.switchbutton library, holding the same object as
     * swAddToHome.
     */
    @NonNull
    public final SwitchButton homeSwitch;

    @NonNull
    public final ImageView ivSubType;

    /**
     * Copied from rlMeshSet; its companion lightGroupLine is copied from vMeshSet, so the pair
     * follows the mesh_set ids.
     */
    @NonNull
    public final RelativeLayout lightGroupLayout;

    @NonNull
    public final View lightGroupLine;

    @NonNull
    public final RelativeLayout lightLayout;

    /**
     * Copied from vMeshDev; like every alias here, it keeps its source's declared type, here plain
     * View.
     */
    @NonNull
    public final View lightLine;

    @NonNull
    public final RelativeLayout macLayout;

    @NonNull
    public final TextView macText;

    @NonNull
    public final RelativeLayout nonSensorLayout;

    @NonNull
    public final View nonSensorLine;

    /**
     * The same SwipeRefreshLayout that bind finds under srl; no lookup of its own.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rlAboutScene;

    @NonNull
    public final RelativeLayout rlAdvanceSet;

    @NonNull
    public final RelativeLayout rlCheckUpdate;

    @NonNull
    public final RelativeLayout rlLog;

    @NonNull
    public final RelativeLayout rlMac;

    @NonNull
    public final RelativeLayout rlMagRoom;

    @NonNull
    public final RelativeLayout rlMagSubType;

    @NonNull
    public final RelativeLayout rlMeshDev;

    @NonNull
    public final RelativeLayout rlMeshSet;

    @NonNull
    public final RelativeLayout rlMultiControl;

    @NonNull
    public final RelativeLayout rlResetName;

    @NonNull
    public final RelativeLayout rlResetWifi;

    /**
     * Typed AppCompatTextView to match tvRoomName, so callers get that subclass without a cast.
     */
    @NonNull
    public final AppCompatTextView roomText;

    @NonNull
    public final TextView sceneCountText;

    @NonNull
    public final RelativeLayout sceneLayout;

    @NonNull
    public final View sceneLine;

    @NonNull
    public final TextView signalText;

    @NonNull
    public final SwipeRefreshLayout srl;

    /**
     * Set from tvResetWifi, while rlResetWifi goes to editLayout, so the two reset_wifi views
     * carry unrelated second names.
     */
    @NonNull
    public final TextView ssidText;

    /**
     * Holds the same SwitchButton as swHindDevice; toggling through either name changes the one
     * widget.
     */
    @NonNull
    public final SwitchButton statusSwitch;

    @NonNull
    public final ImageView subTypeImage;

    @NonNull
    public final RelativeLayout subTypeLayout;

    @NonNull
    public final View subTypeLine;

    /**
     * Looked up under sw_add_to_home and also exposed as homeSwitch.
     */
    @NonNull
    public final SwitchButton swAddToHome;

    @NonNull
    public final SwitchButton swHindDevice;

    @NonNull
    public final SwitchButton swThirdControl;

    @NonNull
    public final RelativeLayout switchLayout;

    @NonNull
    public final View switchLine;

    /**
     * Copied from swThirdControl in the constructor.
     */
    @NonNull
    public final SwitchButton thirdControlSwitch;

    /**
     * AppCompatTextView like tvDeviceName, its source.
     */
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final TextView tvAboutScene;

    @NonNull
    public final AppCompatTextView tvDeviceName;

    @NonNull
    public final TextView tvMac;

    @NonNull
    public final TextView tvMeshSet;

    @NonNull
    public final TextView tvResetWifi;

    @NonNull
    public final AppCompatTextView tvRoomName;

    @NonNull
    public final TextView tvVersionName;

    @NonNull
    public final TextView tvWifiRssi;

    @NonNull
    public final View vAboutScene;

    @NonNull
    public final View vAdvanceSet;

    @NonNull
    public final View vLog;

    @NonNull
    public final View vMac;

    @NonNull
    public final View vMagGroup;

    @NonNull
    public final View vMeshDev;

    @NonNull
    public final View vMeshSet;

    @NonNull
    public final View vMultiControl;

    @NonNull
    public final View vResetWifi;

    @NonNull
    public final View vSubType;

    @NonNull
    public final View vWifiRssi;

    @NonNull
    public final TextView versionText;

    /**
     * Filled from tvMeshSet by the constructor, with the same TextView type; bind performs no
     * lookup under this name.
     */
    @NonNull
    public final TextView w;

    /**
     * Takes the root plus the thirty-seven looked-up views, in bind's lookup order, and no
     * parameter for common_title. Long runs of same-typed parameters, such as the twelve
     * RelativeLayouts and eleven plain Views, mean swapped arguments would compile yet store views
     * under the wrong names.
     */
    public ActivityDeviceWifiSettingBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btDelDevice, @NonNull ImageView ivSubType, @NonNull RelativeLayout rlAboutScene, @NonNull RelativeLayout rlAdvanceSet, @NonNull RelativeLayout rlCheckUpdate, @NonNull RelativeLayout rlLog, @NonNull RelativeLayout rlMac, @NonNull RelativeLayout rlMagRoom, @NonNull RelativeLayout rlMagSubType, @NonNull RelativeLayout rlMeshDev, @NonNull RelativeLayout rlMeshSet, @NonNull RelativeLayout rlMultiControl, @NonNull RelativeLayout rlResetName, @NonNull RelativeLayout rlResetWifi, @NonNull SwipeRefreshLayout srl, @NonNull SwitchButton swAddToHome, @NonNull SwitchButton swHindDevice, @NonNull SwitchButton swThirdControl, @NonNull TextView tvAboutScene, @NonNull AppCompatTextView tvDeviceName, @NonNull TextView tvMac, @NonNull TextView tvMeshSet, @NonNull TextView tvResetWifi, @NonNull AppCompatTextView tvRoomName, @NonNull TextView tvVersionName, @NonNull TextView tvWifiRssi, @NonNull View vAboutScene, @NonNull View vAdvanceSet, @NonNull View vLog, @NonNull View vMac, @NonNull View vMagGroup, @NonNull View vMeshDev, @NonNull View vMeshSet, @NonNull View vMultiControl, @NonNull View vResetWifi, @NonNull View vSubType, @NonNull View vWifiRssi) {
        this.rootView = rootView;
        this.btDelDevice = btDelDevice;
        this.ivSubType = ivSubType;
        this.rlAboutScene = rlAboutScene;
        this.rlAdvanceSet = rlAdvanceSet;
        this.rlCheckUpdate = rlCheckUpdate;
        this.rlLog = rlLog;
        this.rlMac = rlMac;
        this.rlMagRoom = rlMagRoom;
        this.rlMagSubType = rlMagSubType;
        this.rlMeshDev = rlMeshDev;
        this.rlMeshSet = rlMeshSet;
        this.rlMultiControl = rlMultiControl;
        this.rlResetName = rlResetName;
        this.rlResetWifi = rlResetWifi;
        this.srl = srl;
        this.swAddToHome = swAddToHome;
        this.swHindDevice = swHindDevice;
        this.swThirdControl = swThirdControl;
        this.tvAboutScene = tvAboutScene;
        this.tvDeviceName = tvDeviceName;
        this.tvMac = tvMac;
        this.tvMeshSet = tvMeshSet;
        this.tvResetWifi = tvResetWifi;
        this.tvRoomName = tvRoomName;
        this.tvVersionName = tvVersionName;
        this.tvWifiRssi = tvWifiRssi;
        this.vAboutScene = vAboutScene;
        this.vAdvanceSet = vAdvanceSet;
        this.vLog = vLog;
        this.vMac = vMac;
        this.vMagGroup = vMagGroup;
        this.vMeshDev = vMeshDev;
        this.vMeshSet = vMeshSet;
        this.vMultiControl = vMultiControl;
        this.vResetWifi = vResetWifi;
        this.vSubType = vSubType;
        this.vWifiRssi = vWifiRssi;
        // The alias copies read only parameters, never other fields, so their order does not
        // matter. Each alias field has the same declared type as the parameter it copies.
        this.editLayout = rlResetWifi;
        this.homeSwitch = swAddToHome;
        this.lightGroupLayout = rlMeshSet;
        this.lightGroupLine = vMeshSet;
        this.lightLayout = rlMeshDev;
        this.lightLine = vMeshDev;
        this.macLayout = rlMac;
        this.macText = tvMac;
        this.nonSensorLayout = rlAdvanceSet;
        this.nonSensorLine = vAdvanceSet;
        this.refreshLayout = srl;
        this.roomText = tvRoomName;
        this.sceneCountText = tvAboutScene;
        this.sceneLayout = rlAboutScene;
        this.sceneLine = vAboutScene;
        this.signalText = tvWifiRssi;
        this.ssidText = tvResetWifi;
        this.statusSwitch = swHindDevice;
        this.subTypeImage = ivSubType;
        this.subTypeLayout = rlMagSubType;
        this.subTypeLine = vSubType;
        this.switchLayout = rlMultiControl;
        this.switchLine = vMultiControl;
        this.thirdControlSwitch = swThirdControl;
        this.titleText = tvDeviceName;
        this.versionText = tvVersionName;
        this.w = tvMeshSet;
    }

    /**
     * Returns the ConstraintLayout stored by the constructor, narrowing ViewBinding's View return
     * type.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * No parent and no attach, so the root carries no parent-derived layout params until a caller
     * adds it to one.
     */
    @NonNull
    public static ActivityDeviceWifiSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityDeviceWifiSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's own root. Inflating with
        // attach on would return parent, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_device_wifi_setting, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any already built tree of this layout; rootView must be the root ConstraintLayout
     * itself, since the lookups search below it and the final cast applies to it.
     */
    @NonNull
    public static ActivityDeviceWifiSettingBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Each failed lookup breaks out to the single throw after this block; only full success
        // returns from inside it.
        missingId: {
            // Looked up before every other id, so a missing title is reported ahead of any other
            // missing view.
            id = R.id.common_title;
            View common_titleView = ViewBindings.findChildViewById(rootView, id);
            if (common_titleView == null) {
                break missingId;
            }
            // Runs before bt_del_device is checked, so a failure in the nested bind surfaces
            // first; exceptions from CommonTitleBlackBinding.bind pass through unchanged.
            CommonTitleBlackBinding.bind(common_titleView);
            id = R.id.bt_del_device;
            // Must be a MaterialButton or subclass; any other class under bt_del_device throws
            // ClassCastException at this assignment.
            MaterialButton btDelDevice = ViewBindings.findChildViewById(rootView, id);
            if (btDelDevice == null) {
                break missingId;
            }
            id = R.id.iv_sub_type;
            ImageView ivSubType = ViewBindings.findChildViewById(rootView, id);
            if (ivSubType == null) {
                break missingId;
            }
            id = R.id.rl_about_scene;
            RelativeLayout rlAboutScene = ViewBindings.findChildViewById(rootView, id);
            if (rlAboutScene == null) {
                break missingId;
            }
            id = R.id.rl_advance_set;
            RelativeLayout rlAdvanceSet = ViewBindings.findChildViewById(rootView, id);
            if (rlAdvanceSet == null) {
                break missingId;
            }
            id = R.id.rl_check_update;
            RelativeLayout rlCheckUpdate = ViewBindings.findChildViewById(rootView, id);
            if (rlCheckUpdate == null) {
                break missingId;
            }
            id = R.id.rl_log;
            RelativeLayout rlLog = ViewBindings.findChildViewById(rootView, id);
            if (rlLog == null) {
                break missingId;
            }
            id = R.id.rl_mac;
            RelativeLayout rlMac = ViewBindings.findChildViewById(rootView, id);
            if (rlMac == null) {
                break missingId;
            }
            id = R.id.rl_mag_room;
            RelativeLayout rlMagRoom = ViewBindings.findChildViewById(rootView, id);
            if (rlMagRoom == null) {
                break missingId;
            }
            id = R.id.rl_mag_sub_type;
            RelativeLayout rlMagSubType = ViewBindings.findChildViewById(rootView, id);
            if (rlMagSubType == null) {
                break missingId;
            }
            id = R.id.rl_mesh_dev;
            RelativeLayout rlMeshDev = ViewBindings.findChildViewById(rootView, id);
            if (rlMeshDev == null) {
                break missingId;
            }
            id = R.id.rl_mesh_set;
            RelativeLayout rlMeshSet = ViewBindings.findChildViewById(rootView, id);
            if (rlMeshSet == null) {
                break missingId;
            }
            id = R.id.rl_multi_control;
            RelativeLayout rlMultiControl = ViewBindings.findChildViewById(rootView, id);
            if (rlMultiControl == null) {
                break missingId;
            }
            id = R.id.rl_reset_name;
            RelativeLayout rlResetName = ViewBindings.findChildViewById(rootView, id);
            if (rlResetName == null) {
                break missingId;
            }
            // The view found here is stored twice by the constructor, as rlResetWifi and as
            // editLayout.
            id = R.id.rl_reset_wifi;
            RelativeLayout rlResetWifi = ViewBindings.findChildViewById(rootView, id);
            if (rlResetWifi == null) {
                break missingId;
            }
            id = R.id.srl;
            // Cast to SwipeRefreshLayout at this assignment, like every typed lookup in this
            // block.
            SwipeRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
            if (srl == null) {
                break missingId;
            }
            id = R.id.sw_add_to_home;
            // Each of the three SwitchButton lookups fails with ClassCastException, not the
            // missing-view message, if a different widget class holds the id.
            SwitchButton swAddToHome = ViewBindings.findChildViewById(rootView, id);
            if (swAddToHome == null) {
                break missingId;
            }
            id = R.id.sw_hind_device;
            SwitchButton swHindDevice = ViewBindings.findChildViewById(rootView, id);
            if (swHindDevice == null) {
                break missingId;
            }
            id = R.id.sw_third_control;
            SwitchButton swThirdControl = ViewBindings.findChildViewById(rootView, id);
            if (swThirdControl == null) {
                break missingId;
            }
            id = R.id.tv_about_scene;
            TextView tvAboutScene = ViewBindings.findChildViewById(rootView, id);
            if (tvAboutScene == null) {
                break missingId;
            }
            id = R.id.tv_device_name;
            // Must be an AppCompatTextView or subclass. A view under tv_device_name that is not
            // one throws ClassCastException here rather than the missing-view message.
            AppCompatTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceName == null) {
                break missingId;
            }
            id = R.id.tv_mac;
            TextView tvMac = ViewBindings.findChildViewById(rootView, id);
            if (tvMac == null) {
                break missingId;
            }
            // tvMeshSet is also stored as w by the constructor.
            id = R.id.tv_mesh_set;
            TextView tvMeshSet = ViewBindings.findChildViewById(rootView, id);
            if (tvMeshSet == null) {
                break missingId;
            }
            id = R.id.tv_reset_wifi;
            TextView tvResetWifi = ViewBindings.findChildViewById(rootView, id);
            if (tvResetWifi == null) {
                break missingId;
            }
            id = R.id.tv_room_name;
            AppCompatTextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomName == null) {
                break missingId;
            }
            id = R.id.tv_version_name;
            TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
            if (tvVersionName == null) {
                break missingId;
            }
            id = R.id.tv_wifi_rssi;
            TextView tvWifiRssi = ViewBindings.findChildViewById(rootView, id);
            if (tvWifiRssi == null) {
                break missingId;
            }
            // Example: with v_about_scene and v_wifi_rssi both missing, id is R.id.v_about_scene
            // at this break, so only that name appears in the message.
            id = R.id.v_about_scene;
            View vAboutScene = ViewBindings.findChildViewById(rootView, id);
            if (vAboutScene == null) {
                break missingId;
            }
            id = R.id.v_advance_set;
            View vAdvanceSet = ViewBindings.findChildViewById(rootView, id);
            if (vAdvanceSet == null) {
                break missingId;
            }
            id = R.id.v_log;
            View vLog = ViewBindings.findChildViewById(rootView, id);
            if (vLog == null) {
                break missingId;
            }
            id = R.id.v_mac;
            View vMac = ViewBindings.findChildViewById(rootView, id);
            if (vMac == null) {
                break missingId;
            }
            id = R.id.v_mag_group;
            View vMagGroup = ViewBindings.findChildViewById(rootView, id);
            if (vMagGroup == null) {
                break missingId;
            }
            id = R.id.v_mesh_dev;
            View vMeshDev = ViewBindings.findChildViewById(rootView, id);
            if (vMeshDev == null) {
                break missingId;
            }
            id = R.id.v_mesh_set;
            View vMeshSet = ViewBindings.findChildViewById(rootView, id);
            if (vMeshSet == null) {
                break missingId;
            }
            id = R.id.v_multi_control;
            View vMultiControl = ViewBindings.findChildViewById(rootView, id);
            if (vMultiControl == null) {
                break missingId;
            }
            id = R.id.v_reset_wifi;
            View vResetWifi = ViewBindings.findChildViewById(rootView, id);
            if (vResetWifi == null) {
                break missingId;
            }
            id = R.id.v_sub_type;
            View vSubType = ViewBindings.findChildViewById(rootView, id);
            if (vSubType == null) {
                break missingId;
            }
            // The last lookup; only when it passes is the constructor reached.
            id = R.id.v_wifi_rssi;
            View vWifiRssi = ViewBindings.findChildViewById(rootView, id);
            if (vWifiRssi == null) {
                break missingId;
            }
            // ClassCastException here means the root was found but is not a ConstraintLayout.
            return new ActivityDeviceWifiSettingBinding((ConstraintLayout) rootView, btDelDevice, ivSubType, rlAboutScene, rlAdvanceSet, rlCheckUpdate, rlLog, rlMac, rlMagRoom, rlMagSubType, rlMeshDev, rlMeshSet, rlMultiControl, rlResetName, rlResetWifi, srl, swAddToHome, swHindDevice, swThirdControl, tvAboutScene, tvDeviceName, tvMac, tvMeshSet, tvResetWifi, tvRoomName, tvVersionName, tvWifiRssi, vAboutScene, vAdvanceSet, vLog, vMac, vMagGroup, vMeshDev, vMeshSet, vMultiControl, vResetWifi, vSubType, vWifiRssi);
        }
        // getResourceName maps the failing int id to its package:type/name text; an id unknown to
        // these resources makes it throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with the resource name of the first required view not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
