/*
 * Shows a list of authorization codes in a swipe-to-refresh list and fetches it again from the IoT
 * API whenever the screen resumes. onCreate sets up the title bar, refresh colors and listener,
 * list layout, spacing and item click handlers, while onResume calls loadAuthCodes, which signs
 * the user id and family id and subscribes an observer to the request.
 */
package app.iot.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration
import ipcamera.util.CameraV2Helpers
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.AuthCodeDeviceAdapter
import zhy.iot.adapter.ThirdPartyCodeAdapter
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.databinding.ActivityThirdPartyCodeListBinding

class ThirdPartyCodeListActivity: BaseBindingActivity<ActivityThirdPartyCodeListBinding>(ActivityThirdPartyCodeListBinding::inflate) {
    @JvmField
    val adapter = ThirdPartyCodeAdapter()
    private val selectDeviceAdapter = AuthCodeDeviceAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitleRes(this, R.string.auth_code, null)
        TitleBarUtils.setRightTextRes(this, R.string.add, ActivityClickListener(this, 12))

        binding.srl.setColorSchemeResources(R.color.red, R.color.yellow, R.color.blue)
        binding.srl.setOnRefreshListener(ThirdPartyCodeListListener(this))
        binding.rv.layoutManager = LinearLayoutManager(this)
        // One dp converted to pixels, used for both spacing arguments.
        val spacing = DensityUtils.dp2px(1f)
        binding.rv.addItemDecoration(RecyclerViewSpacingItemDecoration(spacing, spacing, false, false))
        binding.rv.adapter = adapter
        adapter.setOnItemClickListener(ThirdPartyCodeListListener(this))
        adapter.setOnItemChildClickListener(ThirdPartyCodeListListener(this))
    }

    override fun onResume() {
        super.onResume()
        // Runs after onCreate and on every later return to the foreground, so the list is fetched
        // anew each time.
        loadAuthCodes()
    }

    //加载授权码列表
    fun loadAuthCodes() {
        val iotApiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val p = SignedParams()
        CameraV2Helpers.addParam(BaseApplication.session, p, "userid")
        p.putParam("family_id", BaseApplication.appKey)
        // Parameters are signed only after both are added, so the signature covers them.
        AppLinkUtils.autoDisposeSingle(iotApiService.getAuthCodeList(p.buildSignedParams()), this).subscribe(ActivityObserver(this, 14))
    }
}
