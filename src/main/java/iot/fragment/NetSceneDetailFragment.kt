/*
 * Shows the detail of one scene. initView reads the scene and a source tag from the fragment
 * arguments and binds a condition adapter and a run adapter to two vertical lists. lazyLoad then
 * shows the title and requests the scene detail, passing the reply to NetSceneObserver along with
 * this fragment. initView must run before lazyLoad, because both use binding with !!.
 */
package iot.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import network2.NetClient
import network2.IotApiService
import ipcamera.util.CameraV2Helpers
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.adapter.NetSceneHandleCondAdapter
import zhy.iot.adapter.NetSceneHandleRunAdapter
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingLazyFragment
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.SceneBean
import zhy.iot.databinding.FragmentNetSceneDetailBinding

class NetSceneDetailFragment :
    BaseBindingLazyFragment<FragmentNetSceneDetailBinding>({ inflater, viewGroup, attach ->
        FragmentNetSceneDetailBinding.inflate(
            inflater,
            viewGroup,
            attach
        )
    }) {
    val condList = ArrayList<DeviceBean>()
    val runList = ArrayList<DeviceBean>()
    var scene: SceneBean? = null
    var sourceTag: String? = null
    val condAdapter: NetSceneHandleCondAdapter = NetSceneHandleCondAdapter(R.layout.item_scene_handle_device2)
    val runAdapter: NetSceneHandleRunAdapter = NetSceneHandleRunAdapter(R.layout.item_scene_handle_device2)

    override fun initView(view: View) {
        arguments?.let {
            // If the argument is missing or is not a SceneBean, scene stays null, so lazyLoad
            // shows no title and makes no request.
            scene = it.getSerializable(ARG_PARAM1) as? SceneBean
            sourceTag = it.getString(ARG_PARAM2)
        }
        binding!!.rvCond.layoutManager = LinearLayoutManager(attachedContext)
        binding!!.rvCond.adapter = condAdapter
        binding!!.rvRun.layoutManager = LinearLayoutManager(attachedContext)
        binding!!.rvRun.adapter = runAdapter
    }

    override fun lazyLoad() {
        scene?.title?.let {
            binding!!.tvSceneTitle.text = it
        }
        scene?.id?.let {
            // The request is made only when the scene has an id. Its form carries sceneid and the
            // current userid and is signed by buildSignedParams before the call.
            val api: IotApiService = NetClient.getInstance().retrofit
                .create(IotApiService::class.java)
            val formBody = CameraV2Helpers.createParams("sceneid", it)
            formBody.putParam("userid", BaseApplication.getUserId())
            AppLinkUtils.autoDisposeSingle(api.getSceneDetail(formBody.buildSignedParams()), this)
                .subscribe(NetSceneObserver(this))
        }
        // This is set even when no request was made, so a scene without an id is still marked as
        // loaded.
        loaded = true
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // The safe call is needed because the visibility hint can arrive before the view and
        // binding exist. Hiding the page scrolls it back to the top.
        if (!isVisibleToUser) {
            binding?.nsv?.smoothScrollTo(0, 0)
        }
        super.setUserVisibleHint(isVisibleToUser)
    }

    companion object{
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
    }

}
