/*
 * Gives typed, final references to the views of the activity_device_setting layout, plus a nested
 * CommonTitleBlackBinding for the common_title view. The inflate overloads create the layout and
 * pass its root to bind. bind looks up 51 children by id in a fixed order, stops at the first one
 * missing and throws with its resource name. When all are found, the common_title view is bound
 * with CommonTitleBlackBinding.bind and every result goes to the constructor. srl and x have no
 * lookup: they are the same objects as refreshLayout and infraredSwitch.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
 * View binding for activity_device_setting.xml: btDelDevice, gatewayLayout, gatewayLine,
 * homeSwitch, infraredLayout, infraredLine and 45 more views. srl is the same view as
 * refreshLayout. x is the same view as infraredSwitch.
 */
public final class ActivityDeviceSettingBinding implements ViewBinding {
    /**
     * Holds the root passed to bind, cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Required like every view field here: bind throws if the layout has no bt_del_device, and the
     * field is never null once the binding exists.
     */
    @NonNull
    public final Button btDelDevice;

    /**
     * A binding, not a view: CommonTitleBlackBinding.bind builds it from the view found under
     * R.id.common_title, which is the last lookup in bind.
     */
    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    /**
     * The Layout fields and their matching Line fields are looked up separately, and bind requires
     * both of each pair.
     */
    @NonNull
    public final LinearLayout gatewayLayout;

    /**
     * Typed only as View, so any view class under gateway_line satisfies the lookup; the other
     * Line fields are typed the same way.
     */
    @NonNull
    public final View gatewayLine;

    /**
     * A SwitchButton from the kyleduo switchbutton library; the view under home_switch must be of
     * that class for bind to succeed.
     */
    @NonNull
    public final SwitchButton homeSwitch;

    @NonNull
    public final LinearLayout infraredLayout;

    @NonNull
    public final View infraredLine;

    /**
     * Also reachable as x; both names hold the same SwitchButton.
     */
    @NonNull
    public final SwitchButton infraredSwitch;

    @NonNull
    public final TextView linkDeviceCountText;

    @NonNull
    public final LinearLayout linkDeviceLayout;

    @NonNull
    public final View linkDeviceLine;

    @NonNull
    public final LinearLayout macLayout;

    @NonNull
    public final View macLine;

    @NonNull
    public final LinearLayout macOptionLayout;

    @NonNull
    public final View macOptionLine;

    @NonNull
    public final TextView macText;

    @NonNull
    public final LinearLayout networkConfigLayout;

    @NonNull
    public final View networkConfigLine;

    @NonNull
    public final LinearLayout parentDeviceLayout;

    @NonNull
    public final View parentDeviceLine;

    @NonNull
    public final TextView parentDeviceText;

    @NonNull
    public final TextView rateText;

    /**
     * Also reachable as srl; both names hold the same SwipeRefreshLayout.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rlAdvanceSet;

    @NonNull
    public final RelativeLayout rlChangeRate;

    @NonNull
    public final RelativeLayout rlCheckUpdate;

    @NonNull
    public final RelativeLayout rlLog;

    @NonNull
    public final RelativeLayout rlMagRoom;

    @NonNull
    public final RelativeLayout rlResetName;

    @NonNull
    public final RelativeLayout rlScene;

    @NonNull
    public final TextView roomText;

    @NonNull
    public final TextView sceneCountText;

    @NonNull
    public final LinearLayout sceneLayout;

    @NonNull
    public final View sceneLine;

    @NonNull
    public final LinearLayout sensorHiddenLayout;

    @NonNull
    public final View sensorHiddenLine;

    /**
     * Not looked up; the constructor copies refreshLayout into it.
     */
    @NonNull
    public final SwipeRefreshLayout srl;

    @NonNull
    public final TextView ssidText;

    @NonNull
    public final SwitchButton statusSwitch;

    @NonNull
    public final LinearLayout subOptionLayout;

    @NonNull
    public final View subOptionLine;

    /**
     * The only ImageView in this binding, found under subtype_image.
     */
    @NonNull
    public final ImageView subtypeImage;

    @NonNull
    public final LinearLayout subtypeLayout;

    @NonNull
    public final View subtypeLine;

    @NonNull
    public final SwitchButton thirdControlSwitch;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout type80Layout;

    @NonNull
    public final View type80Line;

    @NonNull
    public final TextView versionText;

    @NonNull
    public final LinearLayout wifiSignalLayout;

    @NonNull
    public final View wifiSignalLine;

    @NonNull
    public final TextView wifiSignalText;

    /**
     * Not looked up; the constructor copies infraredSwitch into it.
     */
    @NonNull
    public final SwitchButton x;

    /**
     * Takes 52 arguments: the root, the 50 found views in lookup order, then commonTitle last,
     * even though its field is declared third. srl and x have no parameter and take the values
     * passed as refreshLayout and infraredSwitch.
     */
    public ActivityDeviceSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btDelDevice, @NonNull LinearLayout gatewayLayout, @NonNull View gatewayLine, @NonNull SwitchButton homeSwitch, @NonNull LinearLayout infraredLayout, @NonNull View infraredLine, @NonNull SwitchButton infraredSwitch, @NonNull TextView linkDeviceCountText, @NonNull LinearLayout linkDeviceLayout, @NonNull View linkDeviceLine, @NonNull LinearLayout macLayout, @NonNull View macLine, @NonNull LinearLayout macOptionLayout, @NonNull View macOptionLine, @NonNull TextView macText, @NonNull LinearLayout networkConfigLayout, @NonNull View networkConfigLine, @NonNull LinearLayout parentDeviceLayout, @NonNull View parentDeviceLine, @NonNull TextView parentDeviceText, @NonNull TextView rateText, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RelativeLayout rlAdvanceSet, @NonNull RelativeLayout rlChangeRate, @NonNull RelativeLayout rlCheckUpdate, @NonNull RelativeLayout rlLog, @NonNull RelativeLayout rlMagRoom, @NonNull RelativeLayout rlResetName, @NonNull RelativeLayout rlScene, @NonNull TextView roomText, @NonNull TextView sceneCountText, @NonNull LinearLayout sceneLayout, @NonNull View sceneLine, @NonNull LinearLayout sensorHiddenLayout, @NonNull View sensorHiddenLine, @NonNull TextView ssidText, @NonNull SwitchButton statusSwitch, @NonNull LinearLayout subOptionLayout, @NonNull View subOptionLine, @NonNull ImageView subtypeImage, @NonNull LinearLayout subtypeLayout, @NonNull View subtypeLine, @NonNull SwitchButton thirdControlSwitch, @NonNull TextView titleText, @NonNull LinearLayout type80Layout, @NonNull View type80Line, @NonNull TextView versionText, @NonNull LinearLayout wifiSignalLayout, @NonNull View wifiSignalLine, @NonNull TextView wifiSignalText, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.btDelDevice = btDelDevice;
        this.gatewayLayout = gatewayLayout;
        this.gatewayLine = gatewayLine;
        this.homeSwitch = homeSwitch;
        this.infraredLayout = infraredLayout;
        this.infraredLine = infraredLine;
        this.infraredSwitch = infraredSwitch;
        this.linkDeviceCountText = linkDeviceCountText;
        this.linkDeviceLayout = linkDeviceLayout;
        this.linkDeviceLine = linkDeviceLine;
        this.macLayout = macLayout;
        this.macLine = macLine;
        this.macOptionLayout = macOptionLayout;
        this.macOptionLine = macOptionLine;
        this.macText = macText;
        this.networkConfigLayout = networkConfigLayout;
        this.networkConfigLine = networkConfigLine;
        this.parentDeviceLayout = parentDeviceLayout;
        this.parentDeviceLine = parentDeviceLine;
        this.parentDeviceText = parentDeviceText;
        this.rateText = rateText;
        this.refreshLayout = refreshLayout;
        this.rlAdvanceSet = rlAdvanceSet;
        this.rlChangeRate = rlChangeRate;
        this.rlCheckUpdate = rlCheckUpdate;
        this.rlLog = rlLog;
        this.rlMagRoom = rlMagRoom;
        this.rlResetName = rlResetName;
        this.rlScene = rlScene;
        this.roomText = roomText;
        this.sceneCountText = sceneCountText;
        this.sceneLayout = sceneLayout;
        this.sceneLine = sceneLine;
        this.sensorHiddenLayout = sensorHiddenLayout;
        this.sensorHiddenLine = sensorHiddenLine;
        this.ssidText = ssidText;
        this.statusSwitch = statusSwitch;
        this.subOptionLayout = subOptionLayout;
        this.subOptionLine = subOptionLine;
        this.subtypeImage = subtypeImage;
        this.subtypeLayout = subtypeLayout;
        this.subtypeLine = subtypeLine;
        this.thirdControlSwitch = thirdControlSwitch;
        this.titleText = titleText;
        this.type80Layout = type80Layout;
        this.type80Line = type80Line;
        this.versionText = versionText;
        this.wifiSignalLayout = wifiSignalLayout;
        this.wifiSignalLine = wifiSignalLine;
        this.wifiSignalText = wifiSignalText;
        // Comes from the final parameter, matching the last position in which bind passes it.
        this.commonTitle = commonTitle;
        // These copy parameters rather than fields, so srl equals refreshLayout and x equals
        // infraredSwitch by reference; both pairs stay equal because every field is final.
        this.srl = refreshLayout;
        this.x = infraredSwitch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that bind received, the outer view of this layout; the
        // common_title view is reached through commonTitle instead.
        return this.rootView;
    }

    @NonNull
    public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false mean no parent layout params and no attaching.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; a given parent only supplies layout params. With
        // attachToParent true the parent must be non-null, because addView is then called on it.
        View root = inflater.inflate(R.layout.activity_device_setting, parent, false);
        if (attachToParent) {
            // Runs before bind, so the root is already in parent when bind checks the children,
            // and stays there if bind throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, because the constructor call casts it. Lookups run in the
     * order the fields are listed, except common_title, which is checked last, and the first
     * missing id ends the method with an exception.
     */
    @NonNull
    public static ActivityDeviceSettingBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // A null from any lookup breaks out to the throw below; the only way to leave this block
        // normally is the return after all 51 lookups succeed.
        missingId: {
            id = R.id.bt_del_device;
            // findChildViewById searches the subtree under rootView's children, so these views can
            // sit at any depth, but rootView's own id is never matched.
            Button btDelDevice = ViewBindings.findChildViewById(rootView, id);
            if (btDelDevice == null) {
                break missingId;
            }
            id = R.id.gateway_layout;
            LinearLayout gatewayLayout = ViewBindings.findChildViewById(rootView, id);
            if (gatewayLayout == null) {
                break missingId;
            }
            id = R.id.gateway_line;
            View gatewayLine = ViewBindings.findChildViewById(rootView, id);
            if (gatewayLine == null) {
                break missingId;
            }
            id = R.id.home_switch;
            // Assigning to a SwitchButton casts the found view, so a view of another class under
            // home_switch throws ClassCastException here instead of taking the missing-id path;
            // the same holds for each typed lookup.
            SwitchButton homeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (homeSwitch == null) {
                break missingId;
            }
            id = R.id.infrared_layout;
            LinearLayout infraredLayout = ViewBindings.findChildViewById(rootView, id);
            if (infraredLayout == null) {
                break missingId;
            }
            id = R.id.infrared_line;
            View infraredLine = ViewBindings.findChildViewById(rootView, id);
            if (infraredLine == null) {
                break missingId;
            }
            id = R.id.infrared_switch;
            // This lookup also supplies x, so both fields depend on infrared_switch being present.
            SwitchButton infraredSwitch = ViewBindings.findChildViewById(rootView, id);
            if (infraredSwitch == null) {
                break missingId;
            }
            id = R.id.link_device_count_text;
            TextView linkDeviceCountText = ViewBindings.findChildViewById(rootView, id);
            if (linkDeviceCountText == null) {
                break missingId;
            }
            id = R.id.link_device_layout;
            LinearLayout linkDeviceLayout = ViewBindings.findChildViewById(rootView, id);
            if (linkDeviceLayout == null) {
                break missingId;
            }
            id = R.id.link_device_line;
            View linkDeviceLine = ViewBindings.findChildViewById(rootView, id);
            if (linkDeviceLine == null) {
                break missingId;
            }
            id = R.id.mac_layout;
            LinearLayout macLayout = ViewBindings.findChildViewById(rootView, id);
            if (macLayout == null) {
                break missingId;
            }
            id = R.id.mac_line;
            View macLine = ViewBindings.findChildViewById(rootView, id);
            if (macLine == null) {
                break missingId;
            }
            id = R.id.mac_option_layout;
            LinearLayout macOptionLayout = ViewBindings.findChildViewById(rootView, id);
            if (macOptionLayout == null) {
                break missingId;
            }
            id = R.id.mac_option_line;
            View macOptionLine = ViewBindings.findChildViewById(rootView, id);
            if (macOptionLine == null) {
                break missingId;
            }
            id = R.id.mac_text;
            TextView macText = ViewBindings.findChildViewById(rootView, id);
            if (macText == null) {
                break missingId;
            }
            id = R.id.network_config_layout;
            LinearLayout networkConfigLayout = ViewBindings.findChildViewById(rootView, id);
            if (networkConfigLayout == null) {
                break missingId;
            }
            id = R.id.network_config_line;
            View networkConfigLine = ViewBindings.findChildViewById(rootView, id);
            if (networkConfigLine == null) {
                break missingId;
            }
            id = R.id.parent_device_layout;
            LinearLayout parentDeviceLayout = ViewBindings.findChildViewById(rootView, id);
            if (parentDeviceLayout == null) {
                break missingId;
            }
            id = R.id.parent_device_line;
            View parentDeviceLine = ViewBindings.findChildViewById(rootView, id);
            if (parentDeviceLine == null) {
                break missingId;
            }
            id = R.id.parent_device_text;
            TextView parentDeviceText = ViewBindings.findChildViewById(rootView, id);
            if (parentDeviceText == null) {
                break missingId;
            }
            id = R.id.rate_text;
            // Example of the failure path: if every lookup from bt_del_device through
            // parent_device_text succeeds but this one returns null, id stays R.id.rate_text and
            // the exception names rate_text.
            TextView rateText = ViewBindings.findChildViewById(rootView, id);
            if (rateText == null) {
                break missingId;
            }
            id = R.id.refresh_layout;
            // Found among rootView's descendants like the others; this single lookup also supplies
            // srl.
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            // The rl_ ids are all RelativeLayouts and are checked one after another; a layout that
            // uses another container class for any of them fails at that lookup.
            id = R.id.rl_advance_set;
            RelativeLayout rlAdvanceSet = ViewBindings.findChildViewById(rootView, id);
            if (rlAdvanceSet == null) {
                break missingId;
            }
            id = R.id.rl_change_rate;
            RelativeLayout rlChangeRate = ViewBindings.findChildViewById(rootView, id);
            if (rlChangeRate == null) {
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
            id = R.id.rl_mag_room;
            RelativeLayout rlMagRoom = ViewBindings.findChildViewById(rootView, id);
            if (rlMagRoom == null) {
                break missingId;
            }
            id = R.id.rl_reset_name;
            RelativeLayout rlResetName = ViewBindings.findChildViewById(rootView, id);
            if (rlResetName == null) {
                break missingId;
            }
            id = R.id.rl_scene;
            RelativeLayout rlScene = ViewBindings.findChildViewById(rootView, id);
            if (rlScene == null) {
                break missingId;
            }
            id = R.id.room_text;
            TextView roomText = ViewBindings.findChildViewById(rootView, id);
            if (roomText == null) {
                break missingId;
            }
            id = R.id.scene_count_text;
            TextView sceneCountText = ViewBindings.findChildViewById(rootView, id);
            if (sceneCountText == null) {
                break missingId;
            }
            id = R.id.scene_layout;
            LinearLayout sceneLayout = ViewBindings.findChildViewById(rootView, id);
            if (sceneLayout == null) {
                break missingId;
            }
            id = R.id.scene_line;
            View sceneLine = ViewBindings.findChildViewById(rootView, id);
            if (sceneLine == null) {
                break missingId;
            }
            id = R.id.sensor_hidden_layout;
            LinearLayout sensorHiddenLayout = ViewBindings.findChildViewById(rootView, id);
            if (sensorHiddenLayout == null) {
                break missingId;
            }
            id = R.id.sensor_hidden_line;
            View sensorHiddenLine = ViewBindings.findChildViewById(rootView, id);
            if (sensorHiddenLine == null) {
                break missingId;
            }
            id = R.id.ssid_text;
            TextView ssidText = ViewBindings.findChildViewById(rootView, id);
            if (ssidText == null) {
                break missingId;
            }
            id = R.id.status_switch;
            // The third SwitchButton lookup; home_switch, infrared_switch, status_switch and
            // third_control_switch must all be SwitchButtons.
            SwitchButton statusSwitch = ViewBindings.findChildViewById(rootView, id);
            if (statusSwitch == null) {
                break missingId;
            }
            id = R.id.sub_option_layout;
            LinearLayout subOptionLayout = ViewBindings.findChildViewById(rootView, id);
            if (subOptionLayout == null) {
                break missingId;
            }
            id = R.id.sub_option_line;
            View subOptionLine = ViewBindings.findChildViewById(rootView, id);
            if (subOptionLine == null) {
                break missingId;
            }
            id = R.id.subtype_image;
            ImageView subtypeImage = ViewBindings.findChildViewById(rootView, id);
            if (subtypeImage == null) {
                break missingId;
            }
            id = R.id.subtype_layout;
            LinearLayout subtypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (subtypeLayout == null) {
                break missingId;
            }
            id = R.id.subtype_line;
            View subtypeLine = ViewBindings.findChildViewById(rootView, id);
            if (subtypeLine == null) {
                break missingId;
            }
            id = R.id.third_control_switch;
            SwitchButton thirdControlSwitch = ViewBindings.findChildViewById(rootView, id);
            if (thirdControlSwitch == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.type80_layout;
            // Checked like the rest: a layout without type80_layout or type80_line fails bind at
            // this point.
            LinearLayout type80Layout = ViewBindings.findChildViewById(rootView, id);
            if (type80Layout == null) {
                break missingId;
            }
            id = R.id.type80_line;
            View type80Line = ViewBindings.findChildViewById(rootView, id);
            if (type80Line == null) {
                break missingId;
            }
            id = R.id.version_text;
            TextView versionText = ViewBindings.findChildViewById(rootView, id);
            if (versionText == null) {
                break missingId;
            }
            id = R.id.wifi_signal_layout;
            LinearLayout wifiSignalLayout = ViewBindings.findChildViewById(rootView, id);
            if (wifiSignalLayout == null) {
                break missingId;
            }
            id = R.id.wifi_signal_line;
            View wifiSignalLine = ViewBindings.findChildViewById(rootView, id);
            if (wifiSignalLine == null) {
                break missingId;
            }
            id = R.id.wifi_signal_text;
            TextView wifiSignalText = ViewBindings.findChildViewById(rootView, id);
            if (wifiSignalText == null) {
                break missingId;
            }
            // common_title is looked up last, after all 50 plain views, and only as a View; the
            // views inside it are checked by CommonTitleBlackBinding.bind, not here.
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            // Any exception from CommonTitleBlackBinding.bind is not caught here and leaves this
            // method unchanged, so a view missing inside the title is reported by that binding
            // rather than by the throw below.
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            // The LinearLayout cast runs only here, after all 51 lookups and the nested bind; a
            // root of another class fails with ClassCastException at this point.
            return new ActivityDeviceSettingBinding((LinearLayout) rootView, btDelDevice, gatewayLayout, gatewayLine, homeSwitch, infraredLayout, infraredLine, infraredSwitch, linkDeviceCountText, linkDeviceLayout, linkDeviceLine, macLayout, macLine, macOptionLayout, macOptionLine, macText, networkConfigLayout, networkConfigLine, parentDeviceLayout, parentDeviceLine, parentDeviceText, rateText, refreshLayout, rlAdvanceSet, rlChangeRate, rlCheckUpdate, rlLog, rlMagRoom, rlResetName, rlScene, roomText, sceneCountText, sceneLayout, sceneLine, sensorHiddenLayout, sensorHiddenLine, ssidText, statusSwitch, subOptionLayout, subOptionLine, subtypeImage, subtypeLayout, subtypeLine, thirdControlSwitch, titleText, type80Layout, type80Line, versionText, wifiSignalLayout, wifiSignalLine, wifiSignalText, commonTitle);
        }
        // Reached only through a break, with id still holding the failed lookup. For example, if
        // status_switch is missing, id is R.id.status_switch and getResourceName gives its name in
        // package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so a caller never receives a binding with a null field;
        // it gets this exception instead.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
