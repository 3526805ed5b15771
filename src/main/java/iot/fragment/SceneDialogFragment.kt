/*
 * Shows a dialog sized to a share of the screen that, once its view exists, reads a device and
 * optional scene lists from its arguments, sets up a pager over the shared fragments list, and
 * sends three signed scene-list requests for that device. The requests are zipped, so the combined
 * result reaches SceneCardObserver only after all three respond, and an error from any one of them
 * ends the combined stream. The pager adapter reads fragments directly, so whatever fills that
 * list decides the pages, and the adapter must be notified when the list changes. newInstance
 * writes exactly the argument keys that onViewCreated reads.
 */
package iot.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.net.JsonResultBean
import com.utils.DensityUtils
import io.reactivex.Observable
import ipcamera.util.CameraV2Helpers
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.R
import app.iot.activity.DispatchListener
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseDialogFragment
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.LocalSceneDetail
import zhy.iot.bean.LocalSceneListBean
import zhy.iot.bean.SceneBean
import zhy.iot.databinding.FragmentSceneDialogBinding

class SceneDialogFragment : BaseDialogFragment() {
    var deviceBean: DeviceBean? = null
    var localSceneList: ArrayList<LocalSceneDetail>? = null
    var hardwareSceneList: ArrayList<LocalSceneDetail>? = null
    var sceneList: ArrayList<SceneBean>? = null
    /**
     * Assigned in onCreateView; SceneDialogPageListener also reads it, so it must not be used
     * before the view is created.
     */
    lateinit var binding: FragmentSceneDialogBinding

    /**
     * Backing list for both the pager and the indicator's page count; getItem hands back these
     * same instances rather than creating new ones.
     */
    val fragments: ArrayList<Fragment> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSceneDialogBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onResume() {
        // Every step is null-safe, so when there is no dialog window the sizing and background are
        // skipped.
        val p = dialog?.window?.attributes

        // The fraction is truncated to whole pixels: a 1080 px wide screen gives 864 px, and the
        // 0.6 height on a 1920 px screen gives 1152 px.
        p?.width = (DensityUtils.screenWidth * 0.8).toInt() //宽度

        p?.height = (DensityUtils.screenHeight * 0.6).toInt() //高度

        // The edited attributes object is assigned back so the window applies the new size.
        dialog?.window?.attributes = p

        dialog?.window?.setBackgroundDrawableResource(R.color.translucent)

        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.also {
            // The as? casts turn a missing or null entry into null instead of throwing; the list
            // casts check only for ArrayList, not the element type.
            this.deviceBean = it.getSerializable("DeviceBean") as? DeviceBean
            this.localSceneList =
                it.getSerializable("LocalSceneList") as? ArrayList<LocalSceneDetail>
            this.hardwareSceneList = it.getSerializable("HardwareSceneList") as? ArrayList<LocalSceneDetail>
            this.sceneList = it.getSerializable("SceneList") as? ArrayList<SceneBean>
        }

        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed, while the
        // other pages stay at most started.
        binding.vp.adapter = object : FragmentStatePagerAdapter(
            childFragmentManager,
            BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }
        }

        val subDevService = NetClient.getInstance().retrofit.create(IotApiService::class.java)

        val subDevParams = SignedParams()

        // The sub-device request takes the user id from the session through CameraV2Helpers, while
        // the other two requests use BaseApplication.getUserId().
        CameraV2Helpers.putUserId(BaseApplication.session, subDevParams, "userid")

        // deviceBean?.id is null when no device was passed, and that null goes into all three
        // requests.
        subDevParams.putParam("deviceid", this.deviceBean?.id)

        val subDevObservable: Observable<JsonResultBean<LocalSceneListBean>> =
            subDevService.getSubDevSceneList(subDevParams.buildSignedParams())

        val localService = NetClient.getInstance().retrofit.create(IotApiService::class.java)

        val localParams = SignedParams()

        localParams.putParam("userid", BaseApplication.getUserId())

        localParams.putParam("deviceid", this.deviceBean?.id)

        val localObservable: Observable<JsonResultBean<LocalSceneListBean>> =
            localService.getLocalSceneList(localParams.buildSignedParams())

        val sceneService = NetClient.getInstance().retrofit.create(IotApiService::class.java)

        val sceneParams = SignedParams()

        sceneParams.putParam("userid", BaseApplication.getUserId())

        sceneParams.putParam("deviceid", this.deviceBean?.id)

        val sceneObservable: Observable<JsonResultBean<ArrayList<SceneBean>>> =
            sceneService.getSceneList(sceneParams.buildSignedParams())

        // merges the three responses into one result for the observer
        val combiner = kotlinx.coroutines.SceneListsCombiner(this, 4)

        // zip pairs the first emission of each source, so the combiner runs only once all three
        // requests have answered.
        AppLinkUtils.autoDisposeSingle(
            Observable.zip(subDevObservable, localObservable, sceneObservable, DispatchListener(combiner, 27)),
            this
        )
            .subscribe(SceneCardObserver(this))
    }

    companion object {
        fun newInstance(deviceBean: DeviceBean?): SceneDialogFragment {
            val fragment = SceneDialogFragment()
            val bundle = Bundle()
            bundle.putSerializable("DeviceBean", deviceBean)
            // The list keys are stored as null, so onViewCreated reads them back as null.
            bundle.putSerializable("SceneList", null)
            bundle.putSerializable("LocalSceneList", null)
            bundle.putSerializable("HardwareSceneList", null)
            fragment.arguments = bundle
            return fragment
        }
    }
}
