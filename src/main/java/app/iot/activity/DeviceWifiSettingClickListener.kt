/*
 * Handles the taps on the Wi-Fi device settings screen, and the `action` code fixed at
 * construction decides what each tap does. Most codes open another screen with fields of
 * activity.deviceBean. Others show dialogs whose buttons go to DeviceWifiDialogClickListener with
 * their own codes. Code 6 is the only one that reaches the network: it signs a version-list
 * request and passes the result to VersionListObserver. The listener keeps no state of its own and
 * reads the activity's updating, enabled and deviceBean fields when the view is clicked.
 */
package app.iot.activity

import android.content.Intent
import android.view.View
import network2.IotApiService as ApiService
import network2.NetClient as RetrofitClient
import network2.SignedParams
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ipcamera.util.CameraV2Helpers
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.base.BaseApplication
import iot.fragment.SceneDialogFragment
import zhy.iot.web.WebActivity

/**
 * One instance is built per view with a fixed action code, and onClick ignores the view argument
 * it receives.
 */
class DeviceWifiSettingClickListener(
    val activity:DeviceWifiSettingActivity, val action:Int
):View.OnClickListener
{
    override fun onClick(p0:View?)
    {
        when(action){
            // Leaving while an update runs first asks for confirmation. dialogShown is set before
            // the dialog appears, and because the dialog can't be cancelled the user must pick the
            // handler code 3 or 4.
            0->{
                if(activity.updating){
                    activity.dialogShown=true
                    MaterialAlertDialogBuilder(activity).setCancelable(false)
                        .setTitle(activity.getString(R.string.tip))
                        .setMessage(activity.getString(R.string.tip_updating))
                        .setPositiveButton(activity.getString(R.string.is_yes),
                            DeviceWifiDialogClickListener(activity,3))
                        .setNegativeButton(activity.getString(R.string.is_cancel),
                            DeviceWifiDialogClickListener(activity,4))
                        .create().show()
                }else{
                    activity.finish()
                }
            }
            1->{
                DeviceAdvanceSettingActivity.start(activity, activity.deviceBean)
            }
            2->{
                // Nothing happens when deviceBean or its type is null; otherwise the type goes
                // into the dev_type query parameter of the help page.
                activity.deviceBean?.type?.let{
                    WebActivity.startHelp(
                        activity,"https://help.example/Web/Help/help_doc?dev_type=$it"
                    )
                }
            }
            3->{
                // Delete confirmation is offered only when a device is loaded, and its positive
                // button passes code 5 to DeviceWifiDialogClickListener.
                if(activity.deviceBean!=null){
                    MaterialAlertDialogBuilder(activity).setCancelable(false)
                        .setMessage(activity.getString(R.string.is_del_device))
                        .setPositiveButton(activity.getString(R.string.is_yes),
                            DeviceWifiDialogClickListener(activity,5))
                        .setNegativeButton(activity.getString(R.string.is_cancel),
                            NoOpDialogClickListener(27))
                        .create().show()
                }
            }
            4->{
                EditDeviceNameActivity.start(activity, activity.deviceBean?.id)
            }
            5->{
                DeviceMagRoomActivity.startForRoom(
                    activity,activity.deviceBean?.id,activity.deviceBean?.groupid
                )
            }
            6->{
                // An offline device gets an information dialog instead of any update check.
                if(!activity.enabled){
                    MaterialAlertDialogBuilder(activity)
                        .setCancelable(false)
                        .setTitle(activity.getString(R.string.tip))
                        .setMessage(activity.getString(R.string.device_not_online))
                        .setPositiveButton(activity.getString(R.string.is_yes),
                            NoOpDialogClickListener(27))
                        .create().show()
                }else{
                    // The version list is fetched only when fz_count is a non-empty string above
                    // 1, for example "3". Null, empty, "1" or "0" go straight to showUpdateDialog.
                    // A non-empty fz_count must hold a decimal integer, since toInt is applied to
                    // it directly.
                    if(activity.deviceBean?.fz_count!=null&&activity.deviceBean?.fz_count!!.length>0){
                        val count=activity.deviceBean?.fz_count!!.toInt()
                        if(count>1){
                            // The request carries the user id, device id, zj_type and dev_type,
                            // signed through SignedParams. The single is wrapped by
                            // AppLinkUtils.autoDisposeSingle with the activity before
                            // VersionListObserver subscribes.
                            val api=RetrofitClient.getInstance().retrofit.create(ApiService::class.java)
                            val signedParams= SignedParams()
                            CameraV2Helpers.putUserId(BaseApplication.instance,signedParams,"userid")
                            signedParams.putParam("deviceid",activity.deviceBean?.id)
                            signedParams.putParam("zj_type",activity.deviceBean?.zj_type)
                            signedParams.putParam("dev_type",activity.deviceBean?.type)
                            AppLinkUtils.autoDisposeSingle(api.getVersionList(signedParams.buildSignedParams()),activity)
                                .subscribe(VersionListObserver(activity))
                        }else{
                            activity.showUpdateDialog()
                        }
                    }else{
                        activity.showUpdateDialog()
                    }
                }
            }
            7->{
                DevLogActivity.start(
                    activity, activity.deviceBean?.id,activity.deviceBean?.title
                )
            }
            8->{
                SceneDialogFragment.newInstance(activity.deviceBean)
                    .show(activity.supportFragmentManager,"")
            }
            9->{
                DeviceSubTypeSelectActivity.start(activity, activity.deviceBean)
            }
            10->{
                // Only the exact string "1" picks the sub-device removal screen. Any other value,
                // including a null deviceBean, picks the master screen, and both screens receive
                // the bean under DEVICE_BEAN.
                if(activity.deviceBean?.is_light_group=="1"){
                    val bean=activity.deviceBean
                    val intent=Intent(activity, DeviceSpotLightMeshDelSubActivity::class.java)
                    intent.putExtra("DEVICE_BEAN",bean)
                    activity.startActivity(intent)
                }else{
                    val bean=activity.deviceBean
                    val intent=Intent(activity, DeviceSpotLightMeshDelMasterActivity::class.java)
                    intent.putExtra("DEVICE_BEAN",bean)
                    activity.startActivity(intent)
                }
            }
            11->{
                // The four mode names are passed in this order, so DeviceWifiDialogClickListener
                // with code 8 receives the tapped position, from 0 for single through 3 for
                // independent.
                MaterialAlertDialogBuilder(activity)
                    .setCancelable(true)
                    .setTitle(activity.getString(R.string.mesh_set))
                    .setItems(arrayOf(activity.getString(R.string.single_mode),
                        activity.getString(R.string.master_mode),
                        activity.getString(R.string.sub_mode),
                        activity.getString(R.string.independent_mode)),
                        DeviceWifiDialogClickListener(activity,8))
                    .create().show()
            }
            else->{
                // Every code not listed above, not only 12, opens the multi-control editor with
                // the current bean.
                val bean=activity.deviceBean
                val intent=Intent(activity, DeviceMultiControlEditActivity::class.java)
                intent.putExtra("DEVICE_BEAN",bean)
                activity.startActivity(intent)
            }
        }
    }
}
