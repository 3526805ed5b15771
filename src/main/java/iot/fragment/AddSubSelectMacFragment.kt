/*
 * Lists devices fetched from the server so the user can pick a MAC, and a pull-to-refresh reloads
 * the list. initView sets the refresh colours, connects the recycler to its adapter, inflates a
 * no-device empty view and then makes the first request. loadMacs sends the signed device-list
 * request and passes the result to SubDeviceSelectObserver. The host must implement
 * DialogCallback, which is stored as listener on attach and cleared on detach.
 */
package iot.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import anetwork.channel.aidl.ResultCheckerShortcuts
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.adapter.MacDeviceAdapter
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingFragment
import zhy.iot.databinding.FragmentAddSubSelectMacBinding

class AddSubSelectMacFragment : BaseBindingFragment<FragmentAddSubSelectMacBinding>(FragmentAddSubSelectMacBinding::inflate) {


    var emptyView: View? = null
    var deviceType: String? = null

    var listener: DialogCallback? = null
    val adapter = MacDeviceAdapter()

    override fun initView(view: View) {

        arguments?.let {
            deviceType = it.getString("DEVICE_TYPE")
        }

        binding.srl.setColorSchemeResources(
            R.color.red,
            R.color.yellow,
            R.color.blue
        )
        // Every swipe calls loadMacs again, which sends a fresh request.
        binding.srl.setOnRefreshListener { loadMacs() }

        binding.rv.layoutManager = LinearLayoutManager(attachedContext)
        binding.rv.adapter = adapter
        // Inflated without a parent, so this line does not attach it to any layout.
        emptyView = LayoutInflater.from(attachedContext).inflate(R.layout.empty_device_new, null)
        emptyView?.let {
            it.findViewById<TextView>(R.id.empty_tv)?.setText(getString(R.string.tip_no_device_mac))
        }

        loadMacs()
    }

    /**
     * Runs on first display and on each swipe. autoDisposeSingle ties the request to this
     * fragment. Internal visibility lets other code in the module start a reload.
     */
    internal fun loadMacs() {
        AppLinkUtils.autoDisposeSingle(
            NetClient.getInstance().retrofit.create(IotApiService::class.java)
                .getDeviceList(
                    ResultCheckerShortcuts.putUserIdAndBuild(
                        BaseApplication.session,
                        SignedParams(),
                        "userid",
                        "req_type",
                        "6"
                    )
                ), this
        )
            .subscribe(
                SubDeviceSelectObserver(
                    this,
                )
            )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any host that is not a DialogCallback makes this throw, so listener is non-null while
        // the fragment is attached.
        listener = if (context is DialogCallback) {
            context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    companion object
}
