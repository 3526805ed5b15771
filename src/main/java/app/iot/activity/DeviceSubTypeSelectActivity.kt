/*
 * Lets the user pick a sub type for one device from a three-column grid of icons and then sends
 * the choice to the server. onCreate reads the DeviceBean from the intent, asks DeviceFactory for
 * the device's class, and uses that class to choose both the icon list and the label array for the
 * adapter. Tapping an icon sends its grid position as the subtype, and the title bar's reset
 * action sends an empty subtype. Both go through updateSubType, which reads deviceBean's id, so
 * onCreate must fill deviceBean before either can run.
 */
package app.iot.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration
import ipcamera.util.CameraV2Helpers
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.SelectSubTypeAdapter
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.Device
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.DeviceFactory
import zhy.iot.bean.SelectSubPicBean
import zhy.iot.bean.SubTypeButton
import zhy.iot.bean.SubTypeCurtain
import zhy.iot.bean.SubTypeIR
import zhy.iot.bean.SubTypeLight
import zhy.iot.bean.SubTypeSwitch
import zhy.iot.bean.SubTypeTemperature
import zhy.iot.databinding.ActivityDeviceSubTypeSelectBinding

class DeviceSubTypeSelectActivity : BaseBindingActivity<ActivityDeviceSubTypeSelectBinding>(ActivityDeviceSubTypeSelectBinding::inflate) {

    companion object {
        /**
         * Stores the bean under the "DEVICE_BEAN" key, which onCreate reads back. A null bean
         * leaves deviceBean null, so DeviceFactory gets a null type and the request's id is null.
         */
        fun start(activity: Activity, bean: DeviceBean?) {
            val intent = Intent(activity, DeviceSubTypeSelectActivity::class.java)
            intent.putExtra("DEVICE_BEAN", bean)
            activity.startActivity(intent)
        }
    }

    /**
     * Set once in onCreate. It stays null when the extra is missing or is not a DeviceBean,
     * because the cast there is a safe cast.
     */
    private var deviceBean: DeviceBean? = null

    /**
     * Starts with null labels and is replaced in onCreate only when the device matches one of the
     * checked sub type classes. Otherwise this instance is attached with an empty list.
     */
    private var adapter: SelectSubTypeAdapter = SelectSubTypeAdapter(null)

    // Sends the chosen sub type of the current device to the server
    fun updateSubType(subType: String) {
        // The subtype is either an item position as a string, such as "2", or an empty string from
        // the reset action.
        val host = NetClient.getInstance().retrofit.create(IotApiService::class.java)

        val signedParams = SignedParams()
        // Adds the session's user id to the signed parameters under the "userid" key before the id
        // and subtype pairs are appended.
        CameraV2Helpers.putUserId(BaseApplication.session, signedParams, "userid")

        // Passes the request to autoDisposeSingle together with this activity, and
        // SubTypeChangeObserver handles the result. A null deviceBean still sends a request, with
        // a null id.
        AppLinkUtils.autoDisposeSingle(
            host.editDeviceWithToken(
                CameraV2Helpers.buildParams(signedParams,
                    "id", deviceBean?.id,
                    "subtype", subType)
            ),
            this
        )
            .subscribe(SubTypeChangeObserver(this))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitle(this, getString(R.string.activity_sub_type), null)
        TitleBarUtils.setRightText(this,
            getString(R.string.reset)) {
                // Reset uses the same request path as an item tap, only with an empty subtype.
                updateSubType("")
            }


        // as? returns null instead of throwing when the extra is absent or has another type.
        deviceBean = intent.getSerializableExtra("DEVICE_BEAN") as? DeviceBean

        val selectSubPicBeans = arrayListOf<SelectSubPicBean>()

        // The checks below run in order, so a device that matches more than one class takes the
        // first matching branch. Lights and switches share a branch and the same labels.
        val instance: Device? = DeviceFactory.getDevice(deviceBean?.type)
        if (instance is SubTypeLight || instance is SubTypeSwitch) {

            // The first argument counts from 0 in list order. Clicks send the grid position rather
            // than this number, and the two agree only while each number equals its index.
            selectSubPicBeans.add(SelectSubPicBean(0, R.drawable.iv_sub_diandeng))
            selectSubPicBeans.add(SelectSubPicBean(1, R.drawable.iv_sub_diaodeng))
            selectSubPicBeans.add(SelectSubPicBean(2, R.drawable.iv_sub_bideng))
            selectSubPicBeans.add(SelectSubPicBean(3, R.drawable.iv_sub_xidingdeng))
            selectSubPicBeans.add(SelectSubPicBean(4, R.drawable.iv_sub_chuangtoudeng))
            selectSubPicBeans.add(SelectSubPicBean(5, R.drawable.iv_sub_taideng))
            selectSubPicBeans.add(SelectSubPicBean(6, R.drawable.iv_sub_luodideng))
            selectSubPicBeans.add(SelectSubPicBean(7, R.drawable.iv_sub_fengshandeng))
            selectSubPicBeans.add(SelectSubPicBean(8, R.drawable.iv_sub_yiguideng))
            selectSubPicBeans.add(SelectSubPicBean(9, R.drawable.iv_sub_yuedudeng))
            selectSubPicBeans.add(SelectSubPicBean(10, R.drawable.iv_sub_tongdeng))
            selectSubPicBeans.add(SelectSubPicBean(11, R.drawable.iv_sub_paiqishan))


            val stringArray = resources.getStringArray(R.array.switch_sub_type_array)
            adapter = SelectSubTypeAdapter(stringArray)


        }
        else if (instance is SubTypeCurtain) {
            selectSubPicBeans.add(SelectSubPicBean(0, R.drawable.iv_sub_chuanglian))
            selectSubPicBeans.add(SelectSubPicBean(1, R.drawable.iv_sub_juanlian))
            selectSubPicBeans.add(SelectSubPicBean(2, R.drawable.iv_sub_baiyechuang))
            selectSubPicBeans.add(SelectSubPicBean(3, R.drawable.iv_sub_touyi))
            selectSubPicBeans.add(SelectSubPicBean(4, R.drawable.iv_sub_tuichuangqi))
            selectSubPicBeans.add(SelectSubPicBean(5, R.drawable.iv_sub_kaichuangqi))
            selectSubPicBeans.add(SelectSubPicBean(6, R.drawable.iv_sub_juanlianmen))
            selectSubPicBeans.add(SelectSubPicBean(7, R.drawable.iv_sub_pingyimen))

            val stringArray = resources.getStringArray(R.array.curtain_sub_type_array)
            adapter = SelectSubTypeAdapter(stringArray)
        }
        else if (instance is SubTypeButton) {
            selectSubPicBeans.add(SelectSubPicBean(0, R.drawable.iv_sub_menling))
            selectSubPicBeans.add(SelectSubPicBean(1, R.drawable.iv_sub_baojing))
            selectSubPicBeans.add(SelectSubPicBean(2, R.drawable.iv_sub_changjing))
            selectSubPicBeans.add(SelectSubPicBean(3, R.drawable.iv_sub_kuaijie))

            val stringArray = resources.getStringArray(R.array.button_sub_type_array)
            adapter = SelectSubTypeAdapter(stringArray)
        }
        else if (instance is SubTypeTemperature) {
            selectSubPicBeans.add(SelectSubPicBean(0, R.drawable.iv_sub_temp_fan))
            selectSubPicBeans.add(SelectSubPicBean(1, R.drawable.iv_sub_temp_hot))

            val stringArray = resources.getStringArray(R.array.temperature_sub_type_array)
            adapter = SelectSubTypeAdapter(stringArray)


        }
        else if (instance is SubTypeIR) {
            // Reuses the first eleven light and switch icons, leaving out number 11, and takes the
            // same switch label array.
            selectSubPicBeans.add(SelectSubPicBean(0, R.drawable.iv_sub_diandeng))
            selectSubPicBeans.add(SelectSubPicBean(1, R.drawable.iv_sub_diaodeng))
            selectSubPicBeans.add(SelectSubPicBean(2, R.drawable.iv_sub_bideng))
            selectSubPicBeans.add(SelectSubPicBean(3, R.drawable.iv_sub_xidingdeng))
            selectSubPicBeans.add(SelectSubPicBean(4, R.drawable.iv_sub_chuangtoudeng))
            selectSubPicBeans.add(SelectSubPicBean(5, R.drawable.iv_sub_taideng))
            selectSubPicBeans.add(SelectSubPicBean(6, R.drawable.iv_sub_luodideng))
            selectSubPicBeans.add(SelectSubPicBean(7, R.drawable.iv_sub_fengshandeng))
            selectSubPicBeans.add(SelectSubPicBean(8, R.drawable.iv_sub_yiguideng))
            selectSubPicBeans.add(SelectSubPicBean(9, R.drawable.iv_sub_yuedudeng))
            selectSubPicBeans.add(SelectSubPicBean(10, R.drawable.iv_sub_tongdeng))


            val stringArray = resources.getStringArray(R.array.switch_sub_type_array)
            adapter = SelectSubTypeAdapter(stringArray)
        }

        // With three columns, the twelve light icons fill four rows, and the eight curtain icons
        // make three rows with two icons in the last.
        binding.rv.layoutManager = GridLayoutManager(this, 3)
        // Both spacing values are 20dp converted to pixels at run time.
        binding.rv.addItemDecoration(
            RecyclerViewSpacingItemDecoration(
                DensityUtils.dp2px(20.0F),
                DensityUtils.dp2px(20.0F),
                true,
                true
            )
        )


        // Assigned after the branches so that the grid gets the replacement adapter and not the
        // initial placeholder.
        binding.rv.adapter = adapter
        // The cast is unchecked because setNewData takes MutableList<Any> while the list holds
        // SelectSubPicBean.
        @Suppress("UNCHECKED_CAST")
        adapter.setNewData(selectSubPicBeans as MutableList<Any>)
        // pos is the tapped position, so tapping the third icon sends "2" as the subtype.
        adapter.setOnItemClickListener { _, _, pos ->

            updateSubType(pos.toString())

        }


    }
}
