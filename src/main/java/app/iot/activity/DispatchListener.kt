/*
 * Routes many list, tab, refresh and RxJava callbacks through one object: each interface method
 * casts target to the screen or lambda it expects and, where several screens share a method, picks
 * a branch by kind. The Rx methods forward values to a Kotlin lambda held in target, except
 * subscribe, which runs a one-shot UDP exchange and emits the MAC it reads. The adapter click
 * methods read the tapped item and open dialogs or activities, or post events. A caller must pair
 * each kind with a target of the matching type, since a mismatch only surfaces as a
 * ClassCastException when the callback fires.
 */
package app.iot.activity

import android.content.Intent
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import ipcamera.util.CameraV2Helpers
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.base.BaseApplication
import zhy.iot.bean.AlertGroupMemberBean
import zhy.iot.bean.BannerBean
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.DeviceFactory
import zhy.iot.bean.DeviceSelectBean
import zhy.iot.bean.ImMemberBean
import zhy.iot.bean.SelectBgPicBean
import iot.fragment.AddSubSelectMacFragment
import iot.fragment.ConfigSmartThreeFragment
import iot.fragment.DeviceCareChatGroupFragment
import iot.fragment.DeviceCareChatSosGroupFragment
import iot.fragment.DeviceListFragment
import iot.fragment.DeviceListLazyFragment
import iot.fragment.DeviceSelectFragment
import iot.fragment.LocalSceneHandleCondFragment
import iot.fragment.LocalSceneHandleRunFragment
import iot.fragment.NetConfigThreeFragment
import iot.fragment.NetSceneHandleCondFragment
import iot.fragment.NetSceneHandleRunFragment
import iot.fragment.SosGroupDialogListener
import zhy.iot.web.WebActivity
import java.net.DatagramPacket

/**
 * target holds either a screen (activity or fragment) or a Kotlin function, and kind chooses the
 * branch in subscribe and onItemClick; onItemChildClick, onRefresh and onConfigureTab ignore kind
 * and always cast target to one fixed type.
 */
class DispatchListener(@JvmField val target: Any, @JvmField val kind: Int) :
    BaseQuickAdapter.OnItemClickListener,
    TabLayoutMediator.TabConfigurationStrategy,
    SwipeRefreshLayout.OnRefreshListener,
    Consumer<Any?>, ObservableOnSubscribe<Any?>, BaseQuickAdapter.OnItemChildClickListener, Function<Any?, Any?>,
    io.reactivex.functions.Function3<Any?, Any?, Any?, String> {

    /**
     * The unchecked cast succeeds for any lambda of one parameter; if target is a screen instead,
     * the ClassCastException is thrown inside the Rx callback.
     */
    override fun accept(o: Any?) {
        // every kind wraps a Kotlin callback that receives the emitted value
        (target as (Any?) -> Any?).invoke(o)
    }

    // Waits for the device MAC over UDP and answers with a broadcast carrying the user id
    override fun subscribe(emitter: ObservableEmitter<Any?>) {
        // Both branches run the same exchange and differ only in the fragment type and in which of
        // its socket fields they read (socket versus udpSocket).
        when (kind) {
            // Only kind 6 uses ConfigSmartThreeFragment; every other kind falls to the
            // NetConfigThreeFragment branch.
            6 -> {
                val fragment = target as ConfigSmartThreeFragment
                // A single 1024-byte buffer means any longer datagram is cut off at 1024 bytes by
                // the socket.
                val recBuf = ByteArray(1024)
                val recPacket = DatagramPacket(recBuf, recBuf.size)
                try {
                    com.safframework.log.L.e("start")
                    // receive blocks the subscribing thread until a datagram arrives; if socket is
                    // null the call is skipped, the buffer stays all zero bytes, the split below
                    // yields one element and arr[1] throws, which the catch turns into an error.
                    fragment.socket?.receive(recPacket);
                    var msg = "Please Add to this ez-home UserID:" + BaseApplication.getUserId();
                    // The whole buffer is decoded, not just the received length, so the string
                    // keeps trailing characters from the unused zero bytes.
                    var recStr = String(recBuf, charset("utf-8"));
                    com.safframework.log.L.e("get $recStr")
                    // Splitting on every colon means only the text between the first and second
                    // colon is used: a reply "ID:AABBCCDDEEFF" gives arr[1] = "AABBCCDDEEFF".
                    val arr = recStr.split(":");
                    // Taking the first 12 characters and lowercasing turns "AABBCCDDEEFF" into
                    // "aabbccddeeff"; fewer than 12 characters throws
                    // StringIndexOutOfBoundsException, handled by the catch.
                    val macStr = arr[1].substring(0, 12).lowercase()
                    com.safframework.log.L.e(macStr)
                    // The check requires exactly 12 hex digits, so a value such as "aabbccddeefg"
                    // fails and is reported through tryOnError instead of being emitted.
                    if (macStr.matches(Regex("[0-9a-fA-F]{12}"))) {
                        // The reply is sent to the limited broadcast address on the port passed to
                        // udp.DataSender.deviceAddress, so it reaches the local network segment
                        // rather than only the sender.
                        fragment.socket?.send(
                            DatagramPacket(
                                msg.toByteArray(charset("utf-8")),
                                msg.length,
                                udp.DataSender.deviceAddress("255.255.255.255", 1330)
                            )
                        )
                        // The socket is closed on every path (success, bad MAC, exception), so one
                        // subscription serves exactly one exchange and a fresh socket is needed to
                        // try again.
                        fragment.socket?.close();
                        // At most one value is emitted and onComplete is never called, so the
                        // observer sees either one MAC string or one error.
                        emitter.onNext(macStr);
                    } else {
                        fragment.socket?.close();
                        // tryOnError is used so that a disposed observer does not cause the error
                        // to be routed to the global Rx error handler.
                        emitter.tryOnError(IllegalStateException("invalid mac: $macStr"))
                    }
                } catch (e: Exception) {
                    // Any exception from receive, send, split or substring ends here, after which
                    // the socket is closed and the error is passed downstream.
                    e.printStackTrace()
                    com.safframework.log.L.e("error")
                    fragment.socket?.close();
                    emitter.tryOnError(e)
                }
            }

            else -> {
                // Same flow as kind 6, using the fragment's udpSocket field.
                val fragment = target as NetConfigThreeFragment
                val recBuf = ByteArray(1024)
                val recPacket = DatagramPacket(recBuf, recBuf.size)
                try {
                    com.safframework.log.L.e("start")
                    fragment.udpSocket?.receive(recPacket);
                    var msg = "Please Add to this ez-home UserID:" + BaseApplication.getUserId();
                    var recStr = String(recBuf, charset("utf-8"));
                    com.safframework.log.L.e("get $recStr")
                    val arr = recStr.split(":");
                    val macStr = arr[1].substring(0, 12).lowercase()
                    com.safframework.log.L.e(macStr)
                    if (macStr.matches(Regex("[0-9a-fA-F]{12}"))) {
                        fragment.udpSocket?.send(
                            DatagramPacket(
                                msg.toByteArray(charset("utf-8")),
                                msg.length,
                                udp.DataSender.deviceAddress("255.255.255.255", 1330)
                            )
                        )
                        fragment.udpSocket?.close();
                        emitter.onNext(macStr);
                    } else {
                        fragment.udpSocket?.close();
                        emitter.tryOnError(IllegalStateException("invalid mac: $macStr"))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    com.safframework.log.L.e("error")
                    fragment.udpSocket?.close();
                    emitter.tryOnError(e)
                }
            }
        }
    }

    /**
     * Handles taps on a member's child view in the SOS group list and asks for confirmation before
     * the member is unlinked; the chosen action code travels inside the positive-button listener.
     */
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val fragment = target as DeviceCareChatSosGroupFragment
        // The safe cast yields null for any other item type, so such taps do nothing.
        val bean = adapter.data[position] as? AlertGroupMemberBean
        if (bean != null) {
            // The sender_type checks are separate ifs, but each tests a distinct value, so at most
            // one dialog opens; an unrecognised sender_type opens none.
            if (bean.sender_type == "user") {
                // A plain member who is the current user gets the exit wording and a
                // SharedDialogClickListener; anyone else gets the delete wording with action code
                // 1.
                if (bean.role == "member" && CameraV2Helpers.isCurrentUser(BaseApplication.Companion, bean.sender_id)) {
                    MaterialAlertDialogBuilder(fragment.getAttachedContext()).setCancelable(true)
                        .setTitle(fragment.getString(R.string.tip))
                        .setMessage(fragment.getString(R.string.care_sos_group_unlink_and_exit))
                        .setPositiveButton(fragment.getString(R.string.care_sos_group_is_exit), SharedDialogClickListener(fragment, 2))
                        .setNegativeButton(fragment.getString(R.string.is_cancel), StaticRefDialogListener(4)).create().show()
                } else {
                    MaterialAlertDialogBuilder(fragment.getAttachedContext()).setCancelable(true)
                        .setTitle(fragment.getString(R.string.tip))
                        .setMessage(fragment.getString(R.string.care_sos_group_unlink_and_del))
                        .setPositiveButton(fragment.getString(R.string.care_sos_group_is_del), SosGroupDialogListener(fragment, bean, 1))
                        .setNegativeButton(fragment.getString(R.string.is_cancel), StaticRefDialogListener(4)).create().show()
                }
            }
            // Device members are matched on dev_userid rather than sender_id; exit uses action
            // code 2 and delete uses code 3.
            if (bean.sender_type == "device") {
                if (bean.role == "member" && CameraV2Helpers.isCurrentUser(BaseApplication.Companion, bean.dev_userid)) {
                    MaterialAlertDialogBuilder(fragment.getAttachedContext()).setCancelable(true)
                        .setTitle(fragment.getString(R.string.tip))
                        .setMessage(fragment.getString(R.string.care_sos_group_unlink_and_exit))
                        .setPositiveButton(fragment.getString(R.string.care_sos_group_is_exit), SosGroupDialogListener(fragment, bean, 2))
                        .setNegativeButton(fragment.getString(R.string.is_cancel), StaticRefDialogListener(4)).create().show()
                } else {
                    MaterialAlertDialogBuilder(fragment.getAttachedContext()).setCancelable(true)
                        .setTitle(fragment.getString(R.string.tip))
                        .setMessage(fragment.getString(R.string.care_sos_group_unlink_and_del))
                        .setPositiveButton(fragment.getString(R.string.care_sos_group_is_del), SosGroupDialogListener(fragment, bean, 3))
                        .setNegativeButton(fragment.getString(R.string.is_cancel), StaticRefDialogListener(4)).create().show()
                }
            }
            // Phone and email members share one dialog with action code 4; the message shown is
            // the one set last in the chain.
            if (bean.sender_type == "phone" || bean.sender_type == "email") {
                MaterialAlertDialogBuilder(fragment.getAttachedContext()).setCancelable(true)
                    .setTitle(fragment.getString(R.string.tip))
                    .setMessage(fragment.getString(R.string.care_sos_group_is_del_sos_member))
                    .setMessage(fragment.getString(R.string.care_sos_group_unlink_and_del))
                    .setPositiveButton(fragment.getString(R.string.care_sos_group_is_del), SosGroupDialogListener(fragment, bean, 4))
                    .setNegativeButton(fragment.getString(R.string.is_cancel), StaticRefDialogListener(4)).create().show()
            }
            // A pending join entry always gets the exit dialog with action code 0, regardless of
            // role.
            if (bean.sender_type == "join") {
                MaterialAlertDialogBuilder(fragment.getAttachedContext()).setCancelable(true)
                    .setTitle(fragment.getString(R.string.tip))
                    .setMessage(fragment.getString(R.string.care_sos_group_unlink_and_exit))
                    .setPositiveButton(fragment.getString(R.string.care_sos_group_is_exit), SosGroupDialogListener(fragment, bean, 0))
                    .setNegativeButton(fragment.getString(R.string.is_cancel), StaticRefDialogListener(4)).create().show()
            }
        }
    }

    /**
     * Each branch first casts target to the screen registered for its kind; any kind not listed
     * below lands in the final else.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            0 -> {
                val activity = target as SelectBgPicActivity
                val picAdapter = activity.adapter
                // Only pictures whose type is "SceneBg" are posted on the "SceneBg" channel, and
                // the whole bean is sent, not just its image.
                if ((picAdapter.data[position] as SelectBgPicBean).type == "SceneBg") {
                    LiveEventBusCore.get().with("SceneBg", Any::class.java).post(picAdapter.data[position])
                }
                // The activity finishes even when nothing was posted, so tapping any picture
                // closes the picker.
                activity.finish()
            }

            8 -> {
                val fragment = target as DeviceCareChatGroupFragment
                val bean = adapter.data[position] as? ImMemberBean
                // Members with member_type 1, 2 or 4 are ignored entirely; a null bean also falls
                // through.
                if (bean != null && bean.member_type != 1 && bean.member_type != 2 && bean.member_type != 4) {
                    if (bean.sender_type == "user") {
                        // An admin of the device opens the settings screen with mode 0 for any
                        // user; a non-admin can open only their own entry, with mode 2.
                        if (fragment.deviceBean?.dev_role?.admin == 1) {
                            DeviceCareChatSetActivity.start(fragment.getAttachedContext(), fragment.deviceBean, bean, 0)
                        } else if (CameraV2Helpers.isCurrentUser(BaseApplication.Companion, bean.sender_id)) {
                            DeviceCareChatSetActivity.start(fragment.getAttachedContext(), fragment.deviceBean, bean, 2)
                        }
                    }
                    if (bean.sender_type == "device") {
                        if (fragment.deviceBean?.dev_role?.admin == 1) {
                            DeviceCareChatSetActivity.start(fragment.getAttachedContext(), fragment.deviceBean, bean, 0)
                        } else if (CameraV2Helpers.isCurrentUser(BaseApplication.Companion, bean.dev_userid)) {
                            DeviceCareChatSetActivity.start(fragment.getAttachedContext(), fragment.deviceBean, bean, 3)
                        }
                    }
                    // Join entries can be opened only by an admin, with mode 1.
                    if (bean.sender_type == "join") {
                        if (fragment.deviceBean?.dev_role?.admin == 1) {
                            DeviceCareChatSetActivity.start(fragment.getAttachedContext(), fragment.deviceBean, bean, 1)
                        }
                    }
                }
            }

            // Position indexes fragment.devices, not adapter.data, so both lists must stay in the
            // same order.
            11 -> {
                val fragment = target as DeviceListFragment
                val items = fragment.devices
                // item type 6 is a banner, the rest are devices
                if (items[position].itemType == 6) {
                    // Banner targets are plain strings of the form "Prefix:value"; a blank url
                    // does nothing.
                    val url = (items[position].bean as BannerBean).url
                    if (!url.isNullOrEmpty()) {
                        // split(":") gives ["Prefix", "value"]; "Prefix" alone or "Prefix:" leaves
                        // list[1] missing or empty, so the fixed fallback is passed, and
                        // "Prefix:a:b" passes only "a".
                        if (url.startsWith("WeiChat")) {
                            val list = url.split(":")
                            if (list.size > 1 && list[1].isNotEmpty()) {
                                AppLinkUtils.openWeChat(fragment.getAttachedContext(), list[1])
                            } else {
                                AppLinkUtils.openWeChat(fragment.getAttachedContext(), "")
                            }
                        } else if (url.startsWith("TipTopUser")) {
                            val list = url.split(":")
                            if (list.size > 1 && list[1].isNotEmpty()) {
                                AppLinkUtils.openTipTopUser(fragment.getAttachedContext(), list[1])
                            } else {
                                AppLinkUtils.openTipTopUser(fragment.getAttachedContext(), "YOUR_TIPTOP_USER_ID")
                            }
                        } else if (url.startsWith("TipTopVideo")) {
                            val list = url.split(":")
                            if (list.size > 1 && list[1].isNotEmpty()) {
                                AppLinkUtils.openTipTopVideo(fragment.getAttachedContext(), list[1])
                            } else {
                                AppLinkUtils.openTipTopVideo(fragment.getAttachedContext(), "YOUR_TIPTOP_VIDEO_ID")
                            }
                        } else if (url.startsWith("TipTopLive")) {
                            val list = url.split(":")
                            if (list.size > 1 && list[1].isNotEmpty()) {
                                AppLinkUtils.openTipTopLive(fragment.getAttachedContext(), list[1])
                            } else {
                                AppLinkUtils.openTipTopLive(fragment.getAttachedContext(), "YOUR_TIPTOP_LIVE_ID")
                            }
                        } else if (url.startsWith("TaoBaoShop")) {
                            val list = url.split(":")
                            if (list.size > 1 && list[1].isNotEmpty()) {
                                AppLinkUtils.openTaoBaoShop(fragment.getAttachedContext(), list[1])
                            } else {
                                AppLinkUtils.openTaoBaoShop(fragment.getAttachedContext(), "YOUR_TAOBAO_SHOP_ID")
                            }
                        } else if (url.startsWith("TaoBaoItem")) {
                            val list = url.split(":")
                            if (list.size > 1 && list[1].isNotEmpty()) {
                                AppLinkUtils.openTaoBaoItem(fragment.getAttachedContext(), list[1])
                            } else {
                                AppLinkUtils.openTaoBaoItem(fragment.getAttachedContext(), "YOUR_TAOBAO_ITEM_ID")
                            }
                        } else if (url.startsWith("VideoClub")) {
                            // VideoClub ignores any text after the prefix and always opens the
                            // video list.
                            fragment.startActivity(Intent(fragment.getAttachedContext(), VideoListActivity::class.java))
                        } else {
                            // Any url without a known prefix is treated as a web page and opened
                            // with the banner title.
                            WebActivity.start(
                                fragment.getAttachedContext(),
                                (items[position].bean as BannerBean).url,
                                (items[position].bean as BannerBean).title
                            )
                        }
                    }
                } else {
                    // Non-banner items are handed to the device handler chosen by the bean's type,
                    // which opens that device's detail screen.
                    DeviceFactory.getDevice(items[position].bean.type)
                        .onClickToDetail(fragment.getAttachedContext(), items[position].bean)
                }
            }

            // Unlike kind 11 there is no banner case; every row is a device.
            12 -> {
                val fragment = target as DeviceListLazyFragment
                val device = DeviceFactory.getDevice(fragment.devices[position].bean?.type)
                // The !! throws a NullPointerException if a row has no bean, even though the type
                // lookup above tolerates null.
                device.onClickToDetail(fragment.getAttachedContext(), fragment.devices[position].bean!!)
            }

            // Position indexes selectedDevices directly; the element is cast, so the list must
            // contain only DeviceSelectBean.
            13 -> {
                val fragment = target as DeviceSelectFragment
                val bean = fragment.selectedDevices[position] as DeviceSelectBean
                // Toggles between "00" and "01"; any other state is left unchanged, so such a row
                // cannot be selected by tapping.
                if (bean.selectState == "00") {
                    bean.selectState = "01"
                } else if (bean.selectState == "01") {
                    bean.selectState = "00"
                }
                // The whole list is redrawn even though only one row changed.
                fragment.deviceAdapter.notifyDataSetChanged()
            }

            // The isNotEmpty guard stops an index lookup on an empty list; position itself is not
            // range-checked.
            14 -> {
                val fragment = target as LocalSceneHandleCondFragment
                if (adapter.data.isNotEmpty()) {
                    val bean = adapter.data[position] as DeviceBean
                    // The host activity is cast to LocalCondSceneCondActivity, so this fragment
                    // only works when hosted by that activity.
                    val listener = fragment.activity // the host that onAttach keeps as the listener
                    if (listener != null) {
                        // A tapped condition opens its options again, to be changed in place.
                        (listener as LocalCondSceneCondActivity).showOptionsDialog(
                            bean, fragment.arguments?.getString("param2"), adapter, false, false
                        )
                    }
                }
            }

            // The tap is passed to the fragment's listener together with its own adapter, so the
            // handler can update that list in place.
            15 -> {
                val fragment = target as LocalSceneHandleRunFragment
                if (adapter.data.isNotEmpty()) {
                    val bean = adapter.data[position] as DeviceBean
                    // A null sceneType is sent as an empty string, and a null listener makes the
                    // tap a no-op.
                    fragment.listener?.onHandleChanged(bean, fragment.sceneType.orEmpty(), fragment.adapter)
                }
            }

            // Conditions whose cond_type is "11" ignore taps; every other condition reopens its
            // options in the host activity.
            25 -> {
                val fragment = target as NetSceneHandleCondFragment
                if (adapter.data.isNotEmpty()) {
                    val bean = adapter.data[position] as DeviceBean
                    if (bean.net_scene_cond?.cond_type != "11") {
                        val listener = fragment.activity // the host that onAttach keeps as the listener
                        if (listener != null) {
                            (listener as NetSceneCondActivity).onDeviceClick(
                                bean, fragment.arguments?.getString("param2"), adapter, false, false
                            )
                        }
                    }
                }
            }

            else -> {
                // Every kind not handled above is treated as a NetSceneHandleRunFragment, so a new
                // kind added without its own branch will fail this cast.
                val fragment = target as NetSceneHandleRunFragment
                if (adapter.data.isNotEmpty()) {
                    val bean = adapter.data[position] as DeviceBean
                    val listener = fragment.activity // the host that onAttach keeps as the listener
                    if (listener != null) {
                        (listener as NetSceneRunActivity).handleDeviceClick(
                            bean, fragment.arguments?.getString("param2").orEmpty(), adapter, false
                        )
                    }
                }
            }
        }
    }

    /**
     * Used as an Rx mapping function that must return a source; if the lambda returns anything
     * else, the cast throws.
     */
    override fun apply(t: Any?): Any? {
        return (target as (Any?) -> Any?).invoke(t) as ObservableSource<*>
    }

    // kind 27: zips three replies into the one result that the caller's observer reads
    override fun apply(a: Any?, b: Any?, c: Any?): String {
        // The lambda may return Any?, but a non-String result throws a ClassCastException here.
        return (target as (Any?, Any?, Any?) -> Any?).invoke(a, b, c) as String
    }

    /**
     * Pull-to-refresh always reloads the MAC list of AddSubSelectMacFragment, whatever kind was
     * given.
     */
    override fun onRefresh() {
        val __it = target as AddSubSelectMacFragment
        __it.loadMacs()
    }

    /**
     * Each tab takes the title of the room at the same index, so rooms must have at least as many
     * entries as the mediator creates tabs.
     */
    override fun onConfigureTab(p0: TabLayout.Tab, p1: Int) {
        val __it = target as ThirdPartyCodeAddDeviceActivity
        p0.text = __it.rooms[p1].title
    }
}
