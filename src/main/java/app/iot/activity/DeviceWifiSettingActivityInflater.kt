/*
 * Builds the view binding for the device settings screen by inflating its layout and looking up
 * each required view by id, stopping at the first one absent. Lookups run in alphabetical order of
 * their id names and are nested, so each runs only if every earlier one succeeded; the mutable id
 * always holds the id being tried. When all 46 lookups succeed, the 37 views kept go to the
 * binding constructor in that same order. Otherwise control falls out of the nesting and the id
 * left in that variable names the missing view in the thrown exception.
 */
package app.iot.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.kyleduo.switchbutton.SwitchButton
import zhy.iot.R
import zhy.iot.databinding.ActivityDeviceWifiSettingBinding
import zhy.iot.databinding.CommonTitleBlackBinding

/**
 * Passed as a method reference to BaseBindingActivity by DeviceWifiSettingActivity. A layout
 * lacking any view listed here therefore fails in this one place instead of when the view is first
 * used.
 */
object DeviceWifiSettingActivityInflater {
    /**
     * Returns a complete binding or throws; it never returns null or a partly filled binding.
     */
    fun inflate(layoutInflater: LayoutInflater): ActivityDeviceWifiSettingBinding {
        // No parent is given and attachToRoot is false, so the root's layout_ attributes are not
        // resolved against a parent and the caller must attach the returned root itself.
        val rootView = layoutInflater.inflate(R.layout.activity_device_wifi_setting, null, false)

        // id is reassigned just before each lookup and never after a failure, so once the nesting
        // is left it names exactly the view that was not found.
        var id = R.id.bt_del_device
        // findChildViewById searches beneath the root, not the root itself. This button gets a
        // click listener in DeviceWifiSettingActivity.onCreate.
        val btDelDevice = ViewBindings.findChildViewById<MaterialButton>(rootView, id)
        // Each null check guards all later lookups. A failure here skips straight to the throw
        // with id still R.id.bt_del_device.
        if (btDelDevice != null) {
            // bt_handle_device must exist, but its view is not stored; the lookup only makes its
            // presence required.
            id = R.id.bt_handle_device
            if (ViewBindings.findChildViewById<MaterialButton>(rootView, id) != null) {
                // common_title is an included layout, so it is found as a plain View and handed to
                // its own binding.
                id = R.id.common_title
                // Kept only long enough to bind; it is not among the constructor arguments.
                val commonTitle = ViewBindings.findChildViewById<View>(rootView, id)
                if (commonTitle != null) {
                    // The generated bind checks the included title layout's own required views and
                    // throws the same way if one of them is missing.
                    CommonTitleBlackBinding.bind(commonTitle)
                    id = R.id.iv_sub_type
                    // Kept in the binding as an ImageView.
                    val ivSubType = ViewBindings.findChildViewById<ImageView>(rootView, id)
                    if (ivSubType != null) {
                        id = R.id.rl_about_scene
                        // Kept in the binding as a RelativeLayout, paired with tv_about_scene and
                        // v_about_scene found later.
                        val rlAboutScene = ViewBindings.findChildViewById<RelativeLayout>(rootView, id)
                        if (rlAboutScene != null) {
                            // rl_add_to_home is presence-only: no variable holds it, while
                            // sw_add_to_home inside the same area is kept.
                            id = R.id.rl_add_to_home
                            if (ViewBindings.findChildViewById<RelativeLayout>(rootView, id) != null) {
                                id = R.id.rl_advance_set
                                // Gets a click listener in DeviceWifiSettingActivity.onCreate.
                                val rlAdvanceSet = ViewBindings.findChildViewById<RelativeLayout>(rootView, id)
                                if (rlAdvanceSet != null) {
                                    id = R.id.rl_check_update
                                    // Gets a click listener in onCreate that is also one of the
                                    // rows passed to the binding.
                                    val rlCheckUpdate = ViewBindings.findChildViewById<RelativeLayout>(rootView, id)
                                    if (rlCheckUpdate != null) {
                                        // rl_hide_device is presence-only; the switch
                                        // sw_hind_device found later is the one stored.
                                        id = R.id.rl_hide_device
                                        if (ViewBindings.findChildViewById<RelativeLayout>(rootView, id) != null) {
                                            id = R.id.rl_log
                                            // Gets a click listener in onCreate.
                                            val rlLog = ViewBindings.findChildViewById<RelativeLayout>(rootView, id)
                                            if (rlLog != null) {
                                                id = R.id.rl_mac
                                                // Kept; tv_mac and v_mac are looked up later under
                                                // the same name stem.
                                                val rlMac = ViewBindings.findChildViewById<RelativeLayout>(rootView, id)
                                                if (rlMac != null) {
                                                    id = R.id.rl_mag_room
                                                    // Gets a click listener in onCreate.
                                                    val rlMagRoom = ViewBindings.findChildViewById<RelativeLayout>(rootView, id)
                                                    if (rlMagRoom != null) {
                                                        id = R.id.rl_mag_sub_type
                                                        // Kept in the binding; the id name is used as it
                                                        // stands.
                                                        val rlMagSubType = ViewBindings.findChildViewById<RelativeLayout>(rootView, id)
                                                        if (rlMagSubType != null) {
                                                            id = R.id.rl_mesh_dev
                                                            // rl_mesh_dev is kept, while tv_mesh_dev found later
                                                            // is presence-only.
                                                            val rlMeshDev = ViewBindings.findChildViewById<RelativeLayout>(rootView, id)
                                                            if (rlMeshDev != null) {
                                                                id = R.id.rl_mesh_set
                                                                // Kept, together with tv_mesh_set and v_mesh_set
                                                                // later.
                                                                val rlMeshSet = ViewBindings.findChildViewById<RelativeLayout>(rootView, id)
                                                                if (rlMeshSet != null) {
                                                                    id = R.id.rl_multi_control
                                                                    // Gets a click listener in onCreate.
                                                                    val rlMultiControl = ViewBindings.findChildViewById<RelativeLayout>(rootView, id)
                                                                    if (rlMultiControl != null) {
                                                                        id = R.id.rl_reset_name
                                                                        // Gets a click listener in onCreate.
                                                                        val rlResetName = ViewBindings.findChildViewById<RelativeLayout>(rootView, id)
                                                                        if (rlResetName != null) {
                                                                            id = R.id.rl_reset_wifi
                                                                            // Kept; tv_reset_wifi and v_reset_wifi are also
                                                                            // stored.
                                                                            val rlResetWifi = ViewBindings.findChildViewById<RelativeLayout>(rootView, id)
                                                                            if (rlResetWifi != null) {
                                                                                id = R.id.rl_third_control
                                                                                // rl_third_control is presence-only;
                                                                                // sw_third_control is the view stored for this area.
                                                                                if (ViewBindings.findChildViewById<RelativeLayout>(rootView, id) != null) {
                                                                                    id = R.id.rl_wifi_rssi
                                                                                    // rl_wifi_rssi is presence-only, while tv_wifi_rssi
                                                                                    // and v_wifi_rssi are kept.
                                                                                    if (ViewBindings.findChildViewById<RelativeLayout>(rootView, id) != null) {
                                                                                        id = R.id.srl
                                                                                        // The activity sets this SwipeRefreshLayout's colors
                                                                                        // and refresh listener and disables it once an
                                                                                        // update starts.
                                                                                        val srl = ViewBindings.findChildViewById<SwipeRefreshLayout>(rootView, id)
                                                                                        if (srl != null) {
                                                                                            id = R.id.sw_add_to_home
                                                                                            // Switch views come from the kyleduo SwitchButton
                                                                                            // library, so the layout must declare that class for
                                                                                            // these ids.
                                                                                            val swAddToHome = ViewBindings.findChildViewById<SwitchButton>(rootView, id)
                                                                                            if (swAddToHome != null) {
                                                                                                id = R.id.sw_hind_device
                                                                                                // Kept under the name as it stands in the layout,
                                                                                                // sw_hind_device.
                                                                                                val swHindDevice = ViewBindings.findChildViewById<SwitchButton>(rootView, id)
                                                                                                if (swHindDevice != null) {
                                                                                                    id = R.id.sw_third_control
                                                                                                    // Last of the three switches; the lookups that
                                                                                                    // follow are all text views.
                                                                                                    val swThirdControl = ViewBindings.findChildViewById<SwitchButton>(rootView, id)
                                                                                                    if (swThirdControl != null) {
                                                                                                        id = R.id.tv_about_scene
                                                                                                        // Kept as a plain TextView.
                                                                                                        val tvAboutScene = ViewBindings.findChildViewById<TextView>(rootView, id)
                                                                                                        if (tvAboutScene != null) {
                                                                                                            id = R.id.tv_device_name
                                                                                                            // Declared as AppCompatTextView, unlike most text
                                                                                                            // views here, so the binding field has that narrower
                                                                                                            // type.
                                                                                                            val tvDeviceName = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id)
                                                                                                            if (tvDeviceName != null) {
                                                                                                                id = R.id.tv_device_name_tip
                                                                                                                // Presence-only, like tv_device_room_tip next.
                                                                                                                if (ViewBindings.findChildViewById<TextView>(rootView, id) != null) {
                                                                                                                    id = R.id.tv_device_room_tip
                                                                                                                    // Presence-only; the room name itself is read from
                                                                                                                    // tv_room_name later.
                                                                                                                    if (ViewBindings.findChildViewById<TextView>(rootView, id) != null) {
                                                                                                                        id = R.id.tv_mac
                                                                                                                        // Kept as a TextView.
                                                                                                                        val tvMac = ViewBindings.findChildViewById<TextView>(rootView, id)
                                                                                                                        if (tvMac != null) {
                                                                                                                            id = R.id.tv_mesh_dev
                                                                                                                            // Presence-only, though rl_mesh_dev and v_mesh_dev
                                                                                                                            // are kept.
                                                                                                                            if (ViewBindings.findChildViewById<TextView>(rootView, id) != null) {
                                                                                                                                id = R.id.tv_mesh_set
                                                                                                                                // Kept as a TextView.
                                                                                                                                val tvMeshSet = ViewBindings.findChildViewById<TextView>(rootView, id)
                                                                                                                                if (tvMeshSet != null) {
                                                                                                                                    id = R.id.tv_reset_wifi
                                                                                                                                    // Kept as a TextView.
                                                                                                                                    val tvResetWifi = ViewBindings.findChildViewById<TextView>(rootView, id)
                                                                                                                                    if (tvResetWifi != null) {
                                                                                                                                        id = R.id.tv_room_name
                                                                                                                                        // Declared as AppCompatTextView like tv_device_name.
                                                                                                                                        val tvRoomName = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id)
                                                                                                                                        if (tvRoomName != null) {
                                                                                                                                            id = R.id.tv_version_name
                                                                                                                                            // Kept as a TextView.
                                                                                                                                            val tvVersionName = ViewBindings.findChildViewById<TextView>(rootView, id)
                                                                                                                                            if (tvVersionName != null) {
                                                                                                                                                id = R.id.tv_wifi_rssi
                                                                                                                                                // Last text view looked up; the remaining ids are
                                                                                                                                                // plain Views.
                                                                                                                                                val tvWifiRssi = ViewBindings.findChildViewById<TextView>(rootView, id)
                                                                                                                                                if (tvWifiRssi != null) {
                                                                                                                                                    id = R.id.v_about_scene
                                                                                                                                                    // From here on all eleven v_ ids are typed as plain
                                                                                                                                                    // View and all are kept.
                                                                                                                                                    val vAboutScene = ViewBindings.findChildViewById<View>(rootView, id)
                                                                                                                                                    if (vAboutScene != null) {
                                                                                                                                                        id = R.id.v_advance_set
                                                                                                                                                        // Kept as a View.
                                                                                                                                                        val vAdvanceSet = ViewBindings.findChildViewById<View>(rootView, id)
                                                                                                                                                        if (vAdvanceSet != null) {
                                                                                                                                                            id = R.id.v_log
                                                                                                                                                            // Kept as a View.
                                                                                                                                                            val vLog = ViewBindings.findChildViewById<View>(rootView, id)
                                                                                                                                                            if (vLog != null) {
                                                                                                                                                                id = R.id.v_mac
                                                                                                                                                                // Kept as a View.
                                                                                                                                                                val vMac = ViewBindings.findChildViewById<View>(rootView, id)
                                                                                                                                                                if (vMac != null) {
                                                                                                                                                                    id = R.id.v_mag_group
                                                                                                                                                                    // v_mag_group has no rl_ or tv_ counterpart among
                                                                                                                                                                    // these ids.
                                                                                                                                                                    val vMagGroup = ViewBindings.findChildViewById<View>(rootView, id)
                                                                                                                                                                    if (vMagGroup != null) {
                                                                                                                                                                        id = R.id.v_mesh_dev
                                                                                                                                                                        // Kept as a View.
                                                                                                                                                                        val vMeshDev = ViewBindings.findChildViewById<View>(rootView, id)
                                                                                                                                                                        if (vMeshDev != null) {
                                                                                                                                                                            id = R.id.v_mesh_set
                                                                                                                                                                            // Kept as a View.
                                                                                                                                                                            val vMeshSet = ViewBindings.findChildViewById<View>(rootView, id)
                                                                                                                                                                            if (vMeshSet != null) {
                                                                                                                                                                                id = R.id.v_multi_control
                                                                                                                                                                                // Kept as a View.
                                                                                                                                                                                val vMultiControl = ViewBindings.findChildViewById<View>(rootView, id)
                                                                                                                                                                                if (vMultiControl != null) {
                                                                                                                                                                                    id = R.id.v_reset_wifi
                                                                                                                                                                                    // Kept as a View.
                                                                                                                                                                                    val vResetWifi = ViewBindings.findChildViewById<View>(rootView, id)
                                                                                                                                                                                    if (vResetWifi != null) {
                                                                                                                                                                                        id = R.id.v_sub_type
                                                                                                                                                                                        // Kept as a View.
                                                                                                                                                                                        val vSubType = ViewBindings.findChildViewById<View>(rootView, id)
                                                                                                                                                                                        if (vSubType != null) {
                                                                                                                                                                                            id = R.id.v_wifi_rssi
                                                                                                                                                                                            // Final lookup; if it succeeds nothing below can
                                                                                                                                                                                            // fail except the root cast.
                                                                                                                                                                                            val vWifiRssi = ViewBindings.findChildViewById<View>(rootView, id)
                                                                                                                                                                                            if (vWifiRssi != null) {
                                                                                                                                                                                                // Reached only when every lookup passed. The cast
                                                                                                                                                                                                // throws ClassCastException if the layout's root
                                                                                                                                                                                                // element is not a ConstraintLayout. The 38
                                                                                                                                                                                                // arguments are the root followed by the 37 kept
                                                                                                                                                                                                // views in lookup order, with the presence-only
                                                                                                                                                                                                // views and common_title left out, so adding a view
                                                                                                                                                                                                // means inserting it at its sorted position in both
                                                                                                                                                                                                // places.
                                                                                                                                                                                                return ActivityDeviceWifiSettingBinding(
                                                                                                                                                                                                    rootView as ConstraintLayout,
                                                                                                                                                                                                    btDelDevice,
                                                                                                                                                                                                    ivSubType,
                                                                                                                                                                                                    rlAboutScene,
                                                                                                                                                                                                    rlAdvanceSet,
                                                                                                                                                                                                    rlCheckUpdate,
                                                                                                                                                                                                    rlLog,
                                                                                                                                                                                                    rlMac,
                                                                                                                                                                                                    rlMagRoom,
                                                                                                                                                                                                    rlMagSubType,
                                                                                                                                                                                                    rlMeshDev,
                                                                                                                                                                                                    rlMeshSet,
                                                                                                                                                                                                    rlMultiControl,
                                                                                                                                                                                                    rlResetName,
                                                                                                                                                                                                    rlResetWifi,
                                                                                                                                                                                                    srl,
                                                                                                                                                                                                    swAddToHome,
                                                                                                                                                                                                    swHindDevice,
                                                                                                                                                                                                    swThirdControl,
                                                                                                                                                                                                    tvAboutScene,
                                                                                                                                                                                                    tvDeviceName,
                                                                                                                                                                                                    tvMac,
                                                                                                                                                                                                    tvMeshSet,
                                                                                                                                                                                                    tvResetWifi,
                                                                                                                                                                                                    tvRoomName,
                                                                                                                                                                                                    tvVersionName,
                                                                                                                                                                                                    tvWifiRssi,
                                                                                                                                                                                                    vAboutScene,
                                                                                                                                                                                                    vAdvanceSet,
                                                                                                                                                                                                    vLog,
                                                                                                                                                                                                    vMac,
                                                                                                                                                                                                    vMagGroup,
                                                                                                                                                                                                    vMeshDev,
                                                                                                                                                                                                    vMeshSet,
                                                                                                                                                                                                    vMultiControl,
                                                                                                                                                                                                    vResetWifi,
                                                                                                                                                                                                    vSubType,
                                                                                                                                                                                                    vWifiRssi
                                                                                                                                                                                                )
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. Example: with rl_mac absent, id stays
        // R.id.rl_mac, the 35 lookups after it never run, and getResourceName yields a string of
        // the form "package:id/rl_mac".
        val missingId = rootView.resources.getResourceName(id)
        // Only the first missing view in lookup order is named even when several are absent, so
        // fixing one may reveal the next on the following run.
        throw NullPointerException("Missing required view with ID: $missingId")
    }
}
