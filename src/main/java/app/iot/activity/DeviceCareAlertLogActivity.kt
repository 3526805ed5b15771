/*
 * Shows a device's care alert messages in a bottom-up list, fetched one page at a time with signed
 * request parameters, and keeps an ExoPlayer tied to the activity lifecycle. onCreate reads the
 * device and alert id from the intent, connects the adapter and a LoadMoreCallback to the
 * DeviceCare listener classes, and requests page 1. The companion turns a page of
 * ImAlertMessageBean into typed AlertMessageItem rows. onStart builds a fresh player and listener,
 * onStop detaches and stops them, and onDestroy releases the player. When playback ends, the
 * listener clears the playing flag on playingItem. handleAlertMessage reports a message as played
 * to the server.
 */
package app.iot.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.PermissionChecker
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.net.JsonResultListBeanNew
import com.socks.library.KLog
import ipcamera.util.CameraV2Helpers
import app.ui.listener.AlertMessageItem
import network2.IotApiService
import network2.LoadMoreCallback
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.ChatAlertMessageAdapter
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.ImAlertMessageBean
import zhy.iot.databinding.ActivityDeviceCareAlertHandleBinding

class DeviceCareAlertLogActivity :
    BaseBindingActivity<ActivityDeviceCareAlertHandleBinding>(ActivityDeviceCareAlertHandleBinding::inflate) {

    val adapter = ChatAlertMessageAdapter()
    var pageLoader: LoadMoreCallback? = null
    var alertId: String? = null

    /**
     * Sent as a string by buildQueryParams and reset to 1 in onCreate before the first request.
     */
    var page = 1
    /**
     * Any value may be null: a session without userId, a missing device, or no ALERT_ID extra. The
     * page size is fixed at 20.
     */
    fun buildQueryParams(): HashMap<String, String?> {
        val userid: String? = BaseApplication.session.userId
        val grpId: String? = device?.im_group_id
        return hashMapOf(
            "userid" to userid,
            "im_group_id" to grpId,
            "alert_id" to alertId,
            "page" to page.toString(),
            "limit" to "20"
        )
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun loadAlertMessages(
            quickAdapter: BaseQuickAdapter<*, *>,
            jrlbn: JsonResultListBeanNew<*>
        ) {
            // An unchecked cast, so an adapter that is not a BaseMultiItemQuickAdapter throws
            // ClassCastException here. A list element that is not an ImAlertMessageBean throws
            // below.
            val adapter = quickAdapter as BaseMultiItemQuickAdapter<AlertMessageItem, *>
            val list = jrlbn.data?.list ?: ArrayList()
            // A null or empty page returns early and leaves the rows already shown in place
            // instead of clearing them.
            if (list.size == 0) return

            val list2 = java.util.ArrayList<AlertMessageItem>().also {
                for (i in 0 until list.size) {
                    it.add(
                        toAlertItem(
                            list[i] as ImAlertMessageBean
                        )
                    )
                }
            }

            // setNewData replaces the whole data set, so rows from a previous call are not kept.
            adapter.setNewData(list2)
        }

        fun toAlertItem(bean: ImAlertMessageBean): AlertMessageItem {
            // A "user" message counts as mine only when sender_id matches the current account.
            // Other users, and any unrecognised sender_type, fall through to TYPE_TWO.
            return if ("user" == bean.sender_type && CameraV2Helpers.isCurrentAccount(
                    BaseApplication.session,
                    bean.sender_id
                )
            ) {
                val type1 = AlertMessageItem.TYPE_ONE
                AlertMessageItem(type1, bean)
            } else if ("system" == bean.sender_type) {
                val type3 = AlertMessageItem.TYPE_THREE
                AlertMessageItem(type3, bean)
            } else {
                val type2 = AlertMessageItem.TYPE_TWO
                AlertMessageItem(type2, bean)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // as? yields null when the extra is missing or of another type, and im_group_id is then
        // sent as null.
        device = intent.getSerializableExtra("DEVICE_BEAN") as? DeviceBean
        alertId = intent.getStringExtra("ALERT_ID")

        TitleBarUtils.setTitleRes(this, R.string.care_function_sos_record, null)
        // The same click listener class, given 1, also handles the handle button further down.
        TitleBarUtils.setBackListener(this, DeviceCareAlertClickListener(this, 0))

        binding.recyclerView.layoutManager = LinearLayoutManager(this).let {
            // With reverseLayout, position 0 is drawn at the bottom, so the list fills upward from
            // there.
            it.reverseLayout = true
            it
        }
        binding.recyclerView.adapter = adapter
        adapter.setOnLoadMoreListener(DeviceCareAlertLogListener(this), binding.recyclerView)
        adapter.onItemChildClickListener = DeviceCareAlertLogListener(this)
        // The loader must be assigned here before loadPage is called below through !!, or that
        // call throws.
        pageLoader = LoadMoreCallback(adapter, this).also {
            it.volumeLevelListener = DeviceCareAlertLogListener(this)
            it.replaceListener = DeviceCareAdapterCallbacks(this, 1)
            it.refreshListener = DeviceCareAdapterCallbacks(this, 2)
            it.activityClickListener = DeviceCareAdapterCallbacks(this, 3)
        }

        page = 1
        val client = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val signedParams = SignedParams()
        signedParams.params = buildQueryParams()

        // The signed request is built once from page 1 and the current alertId.
        pageLoader!!.loadPage(1, 0, client.getAlertMessageList(signedParams.buildSignedParams()))

        // Without RECORD_AUDIO, PermissionActivity is launched, but setup continues either way.
        if (PermissionChecker.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            PermissionActivity.launch(
                this,
                Manifest.permission.RECORD_AUDIO
            )
        }

        binding.btHandle.setOnClickListener(DeviceCareAlertClickListener(this, 1))
        binding.llBottom.visibility = View.GONE
    }

    var device: DeviceBean? = null

    override fun onDestroy() {
        // Setting the field to null makes later player?. calls do nothing.
        player?.release()
        player = null
        super.onDestroy()
    }

    var player: ExoPlayer? = null
    protected override fun onStart() {
        super.onStart()
        // onStop only stops the player, so the instance from the previous start is released here
        // before a new one is built.
        player?.release()
        player = ExoPlayer.Builder(applicationContext).build()
        // A new listener is made on each start. onStop removes this same instance, so it relies on
        // onStart having run first, or the lateinit read throws.
        playListener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)

                when (playbackState) {
                    Player.STATE_BUFFERING -> {
                        KLog.e("IotApp", "Player.STATE_BUFFERING")
                    }

                    Player.STATE_READY -> {
                        KLog.e("IotApp", "Player.STATE_READY")
                        // Playback starts as soon as the player reports ready.
                        player?.play()
                    }

                    // Clears the flag on the current item's bean and redraws every row.
                    // playingItem itself stays set.
                    Player.STATE_ENDED -> {
                        val bean =
                            playingItem?.bean
                        if (null != bean) {
                            bean.playing = false
                        }

                        adapter.notifyDataSetChanged()
                        KLog.e("IotApp", "Player.STATE_ENDED")

                    }

                    Player.STATE_IDLE -> {
                        KLog.e("IotApp", "Player.STATE_IDLE")
                    }
                }
            }
        }
        player?.addListener(playListener)
    }

    lateinit var playListener: Player.Listener

    protected override fun onStop() {
        player?.let {
            it.removeListener(playListener)
        }
        // The stopped player is kept, and the next onStart releases it.
        player?.stop()
        super.onStop()
    }

    var playingItem: AlertMessageItem? = null

    /**
     * position and bean go to MessagePlayObserver, which handles the reply to the alertPlayed
     * call.
     */
    fun handleAlertMessage(position: Int, bean: ImAlertMessageBean) {
        val client = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val signedParams = SignedParams()
        signedParams.putParam("userid", BaseApplication.session.userId)
        // The numeric id is sent as its string form.
        signedParams.putParam("alert_message_id", bean.alert_message_id.toString())
        AppLinkUtils.autoDisposeSingle(client.alertPlayed(signedParams.buildSignedParams()), this)
            .subscribe(MessagePlayObserver(bean, this, position, 1))
    }
}
