/*
 * Shows one local scene: its title plus two vertical device lists, one for conditions and one for
 * actions, each with its own adapter. initView reads the scene and an extra string from the
 * arguments and wires both lists. lazyLoad uses the sceneDetail read there to set the title and,
 * when the scene has an id, sends a signed detail request whose result is handed to
 * LocalSceneDetailObserver.
 */
package iot.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import ipcamera.util.CameraV2Helpers
import network2.IotApiService
import network2.NetClient
import zhy.iot.R
import zhy.iot.adapter.LocalSceneHandleCondAdapter
import zhy.iot.adapter.LocalSceneHandleRunAdapter
import zhy.iot.autoDispose
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingLazyFragment
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.LocalSceneDetail
import zhy.iot.databinding.FragmentLocalSceneDetailBinding

class LocalSceneDetailFragment:
    BaseBindingLazyFragment<FragmentLocalSceneDetailBinding>(FragmentLocalSceneDetailBinding::inflate) {

    var sceneDetail: LocalSceneDetail? = null
    var extra: String? = null
    /**
     * Both adapters use the same row layout; their data lists are the two ArrayLists below, passed
     * in during initView.
     */
    val condAdapter = LocalSceneHandleCondAdapter(R.layout.item_scene_handle_device2)
    val runAdapter = LocalSceneHandleRunAdapter(layoutResId = R.layout.item_scene_handle_device2)
    val runList = ArrayList<DeviceBean>()
    val condList = ArrayList<DeviceBean>()

    override fun initView(view: View) {
        val args = arguments
        if (args != null) {
            // A missing or wrongly typed argument leaves sceneDetail null, so lazyLoad then sets
            // no title and sends no request.
            sceneDetail = args.getSerializable(ARG_PARAM1) as? LocalSceneDetail
            extra = args.getString(ARG_PARAM2)
        }

        binding!!.rvCond.layoutManager = LinearLayoutManager(attachedContext)
        binding!!.rvCond.adapter = condAdapter
        condAdapter.setNewData(condList)

        binding!!.rvRun.layoutManager = LinearLayoutManager(attachedContext)
        binding!!.rvRun.adapter = runAdapter
        runAdapter.setNewData(runList)
    }

    override fun lazyLoad() {
        sceneDetail?.title?.let {
            binding!!.tvSceneTitle.text = it
        }
        val sceneId = sceneDetail?.id
        if (sceneId != null) {
            // Request the scene detail for the current user
            NetClient.getInstance().retrofit.create(IotApiService::class.java).getLocalSceneDetail(
                CameraV2Helpers.createParams("lc_sceneid", sceneId).apply { putParam("userid", BaseApplication.userId) }.buildSignedParams()
            ).autoDispose(this).subscribe(LocalSceneDetailObserver(this))
        }
        // The flag is set even when no request was sent, for example when the scene has no id.
        loaded = true
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // Scrolling back to the top when the page is hidden makes it open at the top the next time
        // it is shown.
        if (!isVisibleToUser) {
            // The binding may not exist yet when this is called, hence the safe call.
            binding?.nsv?.smoothScrollTo(0, 0)
        }
        super.setUserVisibleHint(isVisibleToUser)
    }

    companion object {
        /**
         * These keys must match the ones used by whatever code builds this fragment's argument
         * Bundle.
         */
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
    }
}
