/*
 * Drives the virtual doorbell setup screen. Mode 0 submits the chosen doorbell, camera and run
 * devices. Every other mode resets one selection slot's label and icon and reloads that slot's
 * device list by type. Submitting first requires device and then pendingDevice, then debounces. It
 * builds signed params with the user id, a title and the three ids, and sends them through
 * addVirtualDoorbell with BaseApplication.apiVersion. The Single goes through
 * AppLinkUtils.autoDisposeSingle with the activity, and an ActivityResultObserver receives the
 * result.
 */
package app.iot.activity

import android.view.View
import com.utils.DoubleClickChecker
import ipcamera.activity.ActivityResultObserver
import ipcamera.util.CameraV2Helpers
import network2.IotApiService as ApiService
import network2.NetClient as RetrofitClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.base.BaseApplication

class DoorbellClickListener(
    private val activity: AddVirtualDoorbellActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // The checks run in order: doorbell, then camera. selectedDevice is not required
                // here, and its id goes into "run" as it stands.
                if (activity.device == null) {
                    activity.showToast(activity.getString(R.string.doorbell_p_select_doorbell))
                    return
                }
                if (activity.pendingDevice == null) {
                     activity.showToast(activity.getString(R.string.doorbell_p_select_camera))
                     return
                }
                // The debounce comes after validation, so a tap with a missing selection always
                // reaches its toast, whatever the tap timing.
                if (DoubleClickChecker.isFastDoubleClick()) return

                // A fresh service proxy is created from the shared Retrofit instance on each
                // submit.
                val service = RetrofitClient.getInstance().retrofit.create(ApiService::class.java)
                val paramMap = SignedParams()
                CameraV2Helpers.putUserId(BaseApplication.Companion, paramMap, "userid")
                paramMap.putParam("title", activity.getString(R.string.device_virtual_doorbell))
                paramMap.putParam("camera", activity.pendingDevice?.id)
                paramMap.putParam("doorbell", activity.device?.id)
                paramMap.putParam("run", activity.selectedDevice?.id)

                AppLinkUtils.autoDisposeSingle(
                    service.addVirtualDoorbell(paramMap.buildSignedParams(), BaseApplication.apiVersion),
                    activity
                )
                    .subscribe(
                        ActivityResultObserver(
                            activity,
                            10
                        )
                    )
            }
            // Modes 1 and 2 do the same thing: they put the doorbell slot back to its "select"
            // prompt and add icon, then load device type 1.
            1 -> {
                activity.binding.tvDoorbell.text = activity.getString(R.string.doorbell_select)
                activity.binding.ivDoorbell.setImageResource(R.drawable.iv_doorbell_add)
                activity.loadDeviceType(1)
            }
            2 -> {
                activity.binding.tvDoorbell.text = activity.getString(R.string.doorbell_select)
                activity.binding.ivDoorbell.setImageResource(R.drawable.iv_doorbell_add)
                activity.loadDeviceType(1)
            }
            // Modes 3 and 4 do the same for the camera slot and load device type 2.
            3 -> {
                activity.binding.tvCamera.text = activity.getString(R.string.doorbell_select_camera)
                activity.binding.ivCamera.setImageResource(R.drawable.iv_doorbell_add)
                activity.loadDeviceType(2)
            }
            4 -> {
                activity.binding.tvCamera.text = activity.getString(R.string.doorbell_select_camera)
                activity.binding.ivCamera.setImageResource(R.drawable.iv_doorbell_add)
                activity.loadDeviceType(2)
            }
             // Mode 5 and the branch below do the same for the run slot and load device type 3.
             5 -> {
                activity.binding.tvRun.text = activity.getString(R.string.doorbell_select_run)
                activity.binding.ivRun.setImageResource(R.drawable.iv_doorbell_add)
                activity.loadDeviceType(3)
            }
             else -> {
                activity.binding.tvRun.text = activity.getString(R.string.doorbell_select_run)
                activity.binding.ivRun.setImageResource(R.drawable.iv_doorbell_add)
                activity.loadDeviceType(3)
            }
        }
    }
}
