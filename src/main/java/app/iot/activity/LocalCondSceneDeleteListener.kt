/*
 * Confirms removal of one device from a local conditional scene's run list and keeps the run-title
 * count in step with what remains. Both branches change activity.runDevices, notify runAdapter and
 * rewrite tvSceneRun through the activity's binding.
 */
package app.iot.activity

import android.content.DialogInterface
import ipcamera.util.CameraV2Helpers
import zhy.iot.R
import zhy.iot.bean.DeviceBean
import zhy.iot.databinding.ActivityLocalCondSceneBinding

/**
 * Removes `device` from the run list and refreshes the title count. Code 0 also calls
 * removeAll with LocalCondSceneCallback(activity,1) on the list before redrawing,
 * and other codes skip that call.
 */
class LocalCondSceneDeleteListener(
    val activity:LocalCondSceneActivity, val device:DeviceBean, val action:Int
):DialogInterface.OnClickListener
{
    override fun onClick(p0:DialogInterface?, p1:Int)
    {
        when(action){
            0->{
                // remove drops only the first entry equal to device and does nothing if it is
                // absent.
                activity.runDevices.remove(device)
                // For each remaining device the filter calls a LocalCondSceneCallback with code 1,
                // casts its result to Boolean and drops the devices for which it is true.
                activity.runDevices.removeAll { LocalCondSceneCallback(activity,1)(it) as Boolean }
                activity.runAdapter.notifyDataSetChanged()
                // The count is read from runAdapter.data after the notify call. With 3 entries the
                // title becomes the scene_run text followed by （3）, and with none it falls back to
                // the bare scene_run text.
                if(activity.runAdapter.data.isNotEmpty()){
                    CameraV2Helpers.setFormattedText(
                        activity.getString(R.string.scene_run),
                        "（",activity.runAdapter.data.size,"）",
                        (activity.getBinding() as ActivityLocalCondSceneBinding).tvSceneRun
                    )
                }else{
                    (activity.getBinding() as ActivityLocalCondSceneBinding)
                        .tvSceneRun.text=activity.getString(R.string.scene_run)
                }
            }
            else->{
                activity.runDevices.remove(device)
                activity.runAdapter.notifyDataSetChanged()
                if(activity.runAdapter.data.isNotEmpty()){
                    CameraV2Helpers.setFormattedText(
                        activity.getString(R.string.scene_run),
                        "（",activity.runAdapter.data.size,"）",
                        (activity.getBinding() as ActivityLocalCondSceneBinding).tvSceneRun
                    )
                }else{
                    (activity.getBinding() as ActivityLocalCondSceneBinding)
                        .tvSceneRun.text=activity.getString(R.string.scene_run)
                }
            }
        }
    }
}
