/*
 * Shows the local scenes of one gateway, whose device and scene list come from the fragment
 * arguments. initView wires the adapter, the refresh listener, four click listeners told apart
 * only by an index, and two bus subscriptions. Each onResume then calls loadScenes, which sends a
 * signed request with the user id and the gateway MAC and hands the reply to
 * MacLocalSceneListObserver. User actions pass checkCanOperate first. onStop calls stopLoading to
 * clear the loading state. The public flags, retryCount and disposable live on the fragment, which
 * is passed as `this` to every listener and observer built here.
 */
package iot.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.utils.ApplicationHolder
import com.utils.DensityUtils
import com.utils.DoubleClickChecker
import com.utils.RecyclerViewSpacingItemDecoration
import com.utils.WifiUtils
import eventbus.LiveEventBus
import io.reactivex.disposables.Disposable
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.R
import app.iot.activity.StaticRefDialogListener
import zhy.iot.adapter.LocalSceneChildAdapter
import zhy.iot.autoDisposeSingle
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingFragment
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.LocalSceneDetail
import zhy.iot.databinding.FragmentMacLocalSceneBinding

/**
 * Scene list for one gateway. The host activity must implement SceneCallbackMarkerD, or onAttach throws.
 */
class MacLocalSceneFragment : BaseBindingFragment<FragmentMacLocalSceneBinding>(
    FragmentMacLocalSceneBinding::inflate
) {

    companion object {
        /** The name under which StaticRefDialogListener holds this object. */
        @JvmField val companion: Companion = this
    }

    /**
     * Set in onAttach to the host activity and cleared in onDetach, so it is null outside
     * attachment.
     */
    var listener: SceneCallbackMarkerD? = null
    @JvmField var device: DeviceBean? = null
    @JvmField var sceneList: java.util.ArrayList<DeviceBean>? = null
    var scenes: java.util.ArrayList<Any>? = null
    // 是否正在加载的标志位
    @JvmField var isRequesting = false

    override fun initView(view: View) {
        // 处理传递的参数
        arguments?.let {
            // as? yields null when the key is missing or holds another type, and label and note
            // are then null too.
            device = it.getSerializable("param1") as? DeviceBean
            // The cast checks only for ArrayList at runtime, because generic element types are
            // erased, so the element type is not verified here.
            sceneList = it.getSerializable("param2") as? java.util.ArrayList<DeviceBean>
        }
        val label = device?.macaddress
        val note = device?.type
        // 设置适配器的网关信息
        adapter.label = label
        adapter.note = note
        // 设置 SwipeRefreshLayout
        binding.e.setColorSchemeResources(
            R.color.red, R.color.yellow, R.color.blue)
        binding.e.setOnRefreshListener(MacSceneListener(this))
        // 初始化 RecyclerView
        binding.d.layoutManager = LinearLayoutManager(attachedContext)
        val space = DensityUtils.dp2px(12f)
        binding.d.addItemDecoration(RecyclerViewSpacingItemDecoration(space,DensityUtils.dp2px(20f),true,true))
        binding.d.adapter = adapter
        // 初始化空视图
        emptyView = LayoutInflater.from(attachedContext).inflate(R.layout.empty_scene, null)
        // 设置点击事件
        binding.b.setOnClickListener(MacLocalSceneClickListener(this, 0))
        binding.h.setOnClickListener(MacLocalSceneClickListener(this, 1))
        binding.g.setOnClickListener(MacLocalSceneClickListener(this, 2))
        binding.f.setOnClickListener(MacLocalSceneClickListener(this, 3))

        // 订阅
        LiveEventBus.Holder.instance.with(
            "LocalSceneError" + device?.macaddress).observeSticky(viewLifecycleOwner, 
            MacLocalSceneObserver(this, 2))
        // This subscription is not sticky, so only events posted after subscribing arrive.
        LiveEventBus.Holder.instance.with("OnOffLine").observe(viewLifecycleOwner, MacLocalSceneObserver(this, 3))
    }

    /**
     * Created once per fragment, so it outlives each view; onDestroyView detaches it from the
     * list.
     */
    val adapter = LocalSceneChildAdapter()
    var emptyView: View? = null
    @JvmField var sceneDetail: LocalSceneDetail? = null

    @JvmField var isSyncing = false
    @JvmField var isDeleting = false

    /**
     * The checks run in order and the first failure returns false. A restricted api version shows
     * a toast. A fast double click fails silently. An offline gateway or no internet shows a
     * non-cancelable dialog. With device online "0", the network is never checked. A null device
     * passes the online check, because "0" == null is false.
     */
    fun checkCanOperate(): Boolean {
        if (BaseApplication.apiVersion == "3" || BaseApplication.apiVersion == "9") {
            showToast(getString(R.string.no_identity))
            return false
        }
        if (DoubleClickChecker.isFastDoubleClick()) {
            return false
        }
        if ("0" == device?.online) {
            MaterialAlertDialogBuilder(attachedContext)
                .setCancelable(false)
                .setTitle(getString(R.string.tip))
                .setMessage(getString(R.string.mac_not_online))
                .setPositiveButton(getString(R.string.is_yes), StaticRefDialogListener(5))
                .create().show()
            return false
        }
        if (!WifiUtils.isInternetAvailable(ApplicationHolder.application)) {
            MaterialAlertDialogBuilder(attachedContext)
                .setCancelable(false)
                .setTitle(getString(R.string.tip))
                .setMessage(getString(R.string.socket_check_net_error))
                .setPositiveButton(getString(R.string.is_yes), StaticRefDialogListener(5))
                .create().show()
            return false
        }
        return true
    }

    @Volatile
    @JvmField var retryCount = 0
    /**
     * Clicks on binding.d are turned off before the request. The request is tied to the fragment
     * by autoDisposeSingle, and the list observer receives the fragment.
     */
    fun loadScenes(macaddress: String?) {
        binding.d.isClickable = false
        val api: IotApiService = NetClient.getInstance()
            .retrofit.create(IotApiService::class.java)
        val params = SignedParams()
        params.put("userid", BaseApplication.userId)
        params.put("macaddress", macaddress)
        // Both values are put first, so they are included when the signed map is built.
        api.getLocalSceneList(params.buildSignedParams())
            .autoDisposeSingle(this)
            .subscribe(MacLocalSceneListObserver(this))
    }

    @Volatile
    @JvmField var disposable: Disposable? = null
    /**
     * Nothing is shown unless checkCanOperate passes. Confirming goes to
     * MacLocalSceneDialogListener with index 3, and canceling goes to StaticRefDialogListener(5).
     */
    fun showSyncDialog() {
        if (!checkCanOperate()) return

        MaterialAlertDialogBuilder(attachedContext)
            .setCancelable(false)
            .setTitle(getString(R.string.tip))
            .setMessage(R.string.local_scene_whether_sync)
            .setPositiveButton(getString(R.string.is_yes), MacLocalSceneDialogListener(this, 3))
            .setNegativeButton(getString(R.string.is_cancel), StaticRefDialogListener(5))
            .create().show()
    }
    // 统一关闭加载状态
    fun stopLoading() {
        isRequesting = false
        // Setting the field to null after dispose makes a second call a no-op for the
        // subscription.
        disposable?.dispose()
        disposable = null
        setLoading(false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that lacks SceneCallbackMarkerD throws, so the fragment cannot run
        // without it.
        if (context is SceneCallbackMarkerD) {
            listener = context
        } else {
            throw RuntimeException(
                context.toString() +
                        " must implement OnFragmentInteractionListener"
            )
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the list view drops its reference to the long-lived adapter.
        binding.d.adapter = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, and onStop pairs with it by stopping the loading state.
        loadScenes(device?.macaddress)
    }

    override fun onStop() {
        super.onStop()
        stopLoading()
    }

}
