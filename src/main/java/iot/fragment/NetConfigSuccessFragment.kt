/*
 * Shows the page reached after a device has joined the network, with the device name, an icon and
 * a horizontal group list. newInstance packs up to five values into the argument bundle, and
 * initView reads them back under the same keys. initView then writes the name label several times,
 * so a later write replaces an earlier one. The device type string chooses between a bundled icon
 * and a picture fetched from the server. The host activity must implement BleCommandCallback, or
 * attaching fails.
 */
package iot.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration
import ipcamera.util.CameraV2Helpers
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.adapter.SelectGroupAdapter
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingFragment
import zhy.iot.bean.DeviceFactory
import zhy.iot.databinding.FragmentNetConfigSuccessBinding

/**
 * 智能配网成功页
 */
class NetConfigSuccessFragment : BaseBindingFragment<FragmentNetConfigSuccessBinding>(
    FragmentNetConfigSuccessBinding::inflate
) {
    /**
     * Custom text for the name label; when non-null it overrides both the factory name and the
     * param5 suffix.
     */
    var param1: String? = null
    /**
     * Device type key; it feeds DeviceFactory, chooses the icon branch and is sent as dev_type
     * when a remote picture is requested.
     */
    var param2: String? = null
    /**
     * When true, the page reports a Wi-Fi reset rather than a new device and hides the group list.
     */
    var resetWifi: Boolean = false
    var param5: String? = null
    var listener: BleCommandCallback? = null
    /**
     * Adapter for the horizontal group list; it is created with the fragment and attached in
     * initView.
     */
    val groupAdapter = SelectGroupAdapter()

    companion object {
        fun newInstance(
            param1: String?,
            param2: String?,
            resetWifi: Boolean = false,
            param4: String? = null,
            param5: String? = null
        ): NetConfigSuccessFragment {
            // Each value is stored under its own key (resetWifi goes under "param3"), and initView
            // must read them back under the same keys.
            val fragment = NetConfigSuccessFragment()
            val args = Bundle()
            args.putString("param1", param1)
            args.putString("param2", param2)
            args.putBoolean("param3", resetWifi)
            args.putString("param4", param4)
            args.putString("param5", param5)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView(view: View) {
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
            resetWifi = it.getBoolean("param3")
            it.getString("param4")
            param5 = it.getString("param5")
        }
        // The name label is written in this order: factory name, param5 suffix, param1 override,
        // then the type-specific text. For type "light" with param1 "Kitchen", the label ends as
        // the light group string because the when block writes last.
        param2?.let {
            val device = DeviceFactory.getDevice(it)
            binding.tvDeviceName.text = device.getName(attachedContext)
        }
        param5?.let {
            // A non-null param5 also switches the title to the add-success text, unless resetWifi
            // replaces it below.
            binding.tvTitle.text = getString(R.string.add_device_success)
            binding.tvDeviceName.append(" $param5")
        }
        param1?.let {
            binding.tvDeviceName.text = it
        }
        // 重置wifi
        if (resetWifi){
            binding.tvTitle.text = getString(R.string.device_reset_wifi_success)
            binding.rvGroup.visibility = View.GONE
        }
        // Both click handlers share one listener class, told apart by the integer passed in.
        binding.rlEditName.setOnClickListener(NetConfigClickListener(this, 0))
        // 完成
        binding.btConfigSuccess.setOnClickListener(NetConfigClickListener(this, 1))
        // 群组
        val linearLayoutManager = LinearLayoutManager(attachedContext, LinearLayoutManager.HORIZONTAL, false)
        binding.rvGroup.layoutManager = linearLayoutManager
        // The same 10 dp value is passed as both spacing arguments of the decoration.
        val space = DensityUtils.dpToPx(10f)
        binding.rvGroup.addItemDecoration(RecyclerViewSpacingItemDecoration(space, space, false, false))
        binding.rvGroup.adapter = groupAdapter
        // Only a non-null type gets an icon; with a null type the logo view keeps whatever the
        // layout sets.
        val deviceType = param2
        if (deviceType != null) {
            when(deviceType){
                "switch" -> {
                    binding.tvDeviceName.text = getString(R.string.device_group_switch)
                    binding.ivDeviceLogo.setImageResource(R.drawable.device_group_switch_big)
                }
                "light" -> {
                    binding.tvDeviceName.text = getString(R.string.device_group_light)
                    binding.ivDeviceLogo.setImageResource(R.drawable.device_group_light_big)
                }
                "curtain" -> {
                    binding.tvDeviceName.text = getString(R.string.device_group_curtain)
                    binding.ivDeviceLogo.setImageResource(R.drawable.device_group_curtain_big)
                }
                else -> {
                    // 远程图片
                    val service = NetClient.getInstance().retrofit.create(IotApiService::class.java)
                    val params = SignedParams()
                    CameraV2Helpers.putUserId(BaseApplication.session, params, "userid")
                    params.putParam("dev_type", param2)
                    AppLinkUtils.autoDispose(service.getDevicePic(params.build()), this)
                        .subscribe(NetConfigSuccessPicObserver(this))
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement BleCommandCallback; any other context makes attaching fail with
        // a RuntimeException.
        if (context is BleCommandCallback) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference on detach keeps the fragment from holding its former activity.
        listener = null
    }
}
