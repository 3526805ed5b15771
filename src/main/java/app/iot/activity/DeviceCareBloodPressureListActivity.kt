/*
 * Lists blood pressure records for the device passed in the intent, and fetches them again every
 * time the activity resumes. onCreate sets the title and back action, and routes swipe-to-refresh
 * through CallbackRouter with code 14. It also sets up a spaced linear list and inflates an empty
 * view with its own message. loadRecords sends a signed request with the user id and device id,
 * and ActivityResultObserver with code 13 receives the result.
 */
package app.iot.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration
import ipcamera.activity.ActivityResultObserver
import ipcamera.util.CameraV2Helpers
import app.listener2.CallbackRouter
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.BloodPressureAdapter
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.databinding.CommonListBinding

class DeviceCareBloodPressureListActivity :
    BaseBindingActivity<CommonListBinding>(CommonListBinding::inflate) {

    var mViewEmpty: View? = null

    val adapter = BloodPressureAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // as? yields null when the extra is missing, and deviceid is then sent as null.
        device = intent.getSerializableExtra("DEVICE_BEAN") as? DeviceBean

        // 标题
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitleRes(this, R.string.care_blood_record, null)

        // 刷新
        binding.srl.setColorSchemeResources(R.color.red, R.color.yellow, R.color.blue)
        // The refresh behaviour lives in CallbackRouter, selected by code 14.
        binding.srl.setOnRefreshListener(CallbackRouter(this, 14))

        binding.rv.layoutManager = LinearLayoutManager(this)
        // Both spacings are 10 converted through DensityUtils.toPx.
        binding.rv.addItemDecoration(
            RecyclerViewSpacingItemDecoration(
                DensityUtils.toPx(10f),
                DensityUtils.toPx(10f),
                false,
                false
            )
        )
        binding.rv.adapter = adapter

        //empty view
        mViewEmpty = LayoutInflater.from(this)
            .inflate(R.layout.empty_msg, null)
        if (null != mViewEmpty) {
            // The text is set only if the layout has an empty_tv view.
            mViewEmpty!!.findViewById<TextView>(R.id.empty_tv)?.let {
                it.text = getString(R.string.tip_empty_blood_record)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs after onCreate too, so the first load and every return to this screen both go
        // through loadRecords.
        loadRecords()
    }

    companion object {
    }

    /**
     * Builds a new service and signed params on each call.
     */
    fun loadRecords() {
        val client = NetClient.getInstance().retrofit.create(IotApiService::class.java)

        val signedParams = SignedParams()
        CameraV2Helpers.putUserId(BaseApplication.session, signedParams, "userid")
        signedParams.putParam("deviceid", device?.id)

        // The request is wrapped together with this activity before subscribing, and the result
        // goes to ActivityResultObserver with code 13.
        AppLinkUtils.autoDisposeSingle(
            client.getBloodPressureList(signedParams.buildSignedParams()),
            this
        )
            .subscribe(ActivityResultObserver(this, 13))
    }

    var device: DeviceBean? = null
}
