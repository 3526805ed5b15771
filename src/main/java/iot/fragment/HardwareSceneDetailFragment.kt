/*
 * Shows a local scene's trigger conditions and actions in two vertical lists and loads the scene
 * detail only when the page is first needed. initView reads scene and title from the arguments and
 * binds condAdapter to rvCond and runAdapter to rvRun, backed by the condItems and runItems lists.
 * lazyLoad requests the detail using the scene id and the user id, and HardwareSceneDetailObserver
 * receives the result.
 */
package iot.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import ipcamera.util.CameraV2Helpers
import network2.IotApiService
import network2.NetClient
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.adapter.LocalSceneHandleCondAdapter
import zhy.iot.adapter.LocalSceneHandleRunAdapter
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingLazyFragment
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.LocalSceneDetail
import zhy.iot.databinding.FragmentHardwareSceneDetailBinding

class HardwareSceneDetailFragment : BaseBindingLazyFragment<FragmentHardwareSceneDetailBinding>(FragmentHardwareSceneDetailBinding::inflate) {
    var scene: LocalSceneDetail? = null
    var title: String? = null

    companion object {}

    override fun initView(view: View) {
        arguments?.run {
            scene = getSerializable("param1") as? LocalSceneDetail
            title = getString("param2")
        }


        binding!!.rvCond.run {
            layoutManager = LinearLayoutManager(getAttachedContext())
            adapter = condAdapter
        }

        condAdapter.run {
            setNewData(condItems)
        }

        binding!!.rvRun.run {
            layoutManager = LinearLayoutManager(getAttachedContext())
            adapter = runAdapter
        }

        runAdapter.run {
            setNewData(runItems)
        }
    }

    override fun lazyLoad() {
        // With no scene id, no request is sent, but loaded is still set below.
        scene?.id?.let {
            val apiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)

            // The scene id is sent under the key "lc_sceneid".
            val params = CameraV2Helpers.createParams("lc_sceneid", it)
            params.putParam("userid", BaseApplication.userId)
            AppLinkUtils.autoDisposeSingle(apiService.getSubDevSceneDetail(params.buildSignedParams()), this).subscribe(HardwareSceneDetailObserver(this))
        }

        loaded = true
    }

    /**
     * Both adapters use the same item layout, so conditions and actions look alike.
     */
    val condAdapter = LocalSceneHandleCondAdapter(R.layout.item_scene_handle_device2)
    val runAdapter = LocalSceneHandleRunAdapter(layoutResId = R.layout.item_scene_handle_device2)

    /**
     * These property initializers run at construction, so the lists exist before initView hands
     * them to the adapters, even though they are declared later.
     */
    val runItems = ArrayList<DeviceBean>()
    val condItems = ArrayList<DeviceBean>()

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // Hiding the page scrolls nsv back to its top-left corner, so it reopens at the start.
        if (!isVisibleToUser) {

            binding?.nsv?.smoothScrollTo(0, 0)
        }
        super.setUserVisibleHint(isVisibleToUser)
    }
}
