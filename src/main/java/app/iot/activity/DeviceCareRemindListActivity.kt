/*
 * Lists a device's voice reminders, loading them each time the screen resumes, and plays audio
 * through an ExoPlayer tied to the start/stop lifecycle. loadReminds builds signed user and device
 * parameters and hands the response to DeviceCareRemindSubscriber, which gets this activity.
 * Refresh and list taps go to RemindListEventListener instances. A new player is built on every
 * onStart, with a listener that starts playback as soon as the media is ready. The player is
 * stopped in onStop and released in onDestroy.
 */
package app.iot.activity

import android.os.Bundle
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.LinearLayoutManager
import com.socks.library.KLog
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.CareRemindAdapter
import zhy.iot.autoDisposeSingle
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.databinding.ActivityDeviceCareRemindListBinding

class DeviceCareRemindListActivity :
    BaseBindingActivity<ActivityDeviceCareRemindListBinding>(ActivityDeviceCareRemindListBinding::inflate) {


    companion object {
    }


    @JvmField var deviceBean: DeviceBean? = null


    /**
     * A single adapter is created with the activity and shared by the RecyclerView and the
     * listeners registered on it.
     */
    val adapter = CareRemindAdapter();




    /**
     * A new Retrofit service is created on each call, and a null deviceId is passed to the
     * parameter builder unchanged.
     */
    fun loadReminds(deviceId:String?){

        val apiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val signedParams = SignedParams()
        // request parameters with the user id and the device id
        apiService
            .getVoiceRemindList(anetwork.channel.aidl.ResultCheckerShortcuts.putUserIdAndBuild(BaseApplication.instance, signedParams, "userid", "deviceid", deviceId))
            .autoDisposeSingle(this)
            .subscribe(DeviceCareRemindSubscriber(this))
    }


    /**
     * The request carries the user id and this id under "remind_id", and JsonResultObserver
     * handles the response.
     */
    fun deleteRemind(reminId:String?){

        val apiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val signedParams = SignedParams()
        apiService
            .playVoiceRemind(anetwork.channel.aidl.ResultCheckerShortcuts.putUserIdAndBuild(BaseApplication.instance, signedParams, "userid", "remind_id", reminId))
            .autoDisposeSingle(this)
            .subscribe(JsonResultObserver())

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        deviceBean = intent.getSerializableExtra("DEVICE_BEAN") as? DeviceBean

        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitleRes(this, R.string.care_function_daily_remind, null)

        binding.srl.setColorSchemeResources(R.color.red,R.color.yellow,R.color.blue)
        // Each registration gets its own RemindListEventListener holding this activity.
        binding.srl.setOnRefreshListener(RemindListEventListener(this))

        binding.rv.layoutManager = LinearLayoutManager(this)
      
        // The 12dp and 20dp spacings are converted to pixels for the current screen density.
        binding.rv.addItemDecoration(
            RecyclerViewSpacingItemDecoration(
                DensityUtils.dp2px(12f),
                DensityUtils.dp2px(20f), true, true
            )
        )

       binding.rv.adapter = adapter


        binding.btAdd.setOnClickListener {
            // Nothing opens when deviceBean is null.
            deviceBean?.let { DeviceCareRemindEditActivity.start(this, it, null) }
        }

        adapter.setOnItemChildClickListener(RemindListEventListener(this))


        adapter.setOnItemClickListener(RemindListEventListener(this))
    }


  /**
   * Null before the first onStart and after onDestroy.
   */
  var  player:ExoPlayer? = null

    /**
     * Assigned in onStart, which always runs before onStop reads it.
     */
    lateinit var playListener:Player.Listener

    override fun onStart() {
        super.onStart()

        // Any player from an earlier start is released first, because onStop only stops it and
        // does not release it.
        player?.release()
        player =  ExoPlayer.Builder(applicationContext).build()

        playListener =  object: Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)

                when (playbackState) {
                    Player.STATE_IDLE -> {
                        // The player does not have any media to play.
                        KLog.e("zhyApp", "Player.STATE_IDLE")
                    }
                    Player.STATE_BUFFERING -> {
                        // The player is buffering (it does not contain enough data to start playback).
                        KLog.e("zhyApp", "Player.STATE_BUFFERING")

                    }
                    // Playback starts as soon as READY is reached, so whoever sets media on the
                    // player need not call play.
                    Player.STATE_READY -> {
                        KLog.e("zhyApp", "Player.STATE_READY")
                        // The player is able to immediately play from its current position.
                        player?.play()
                    }
                    Player.STATE_ENDED -> {
                        KLog.e("zhyApp", "Player.STATE_ENDED")
                        // The player has finished playing the media.
                    }
                }

            }
        }
        player?.addListener(playListener)



    }

    override fun onStop() {
        // The listener is removed before stop, so the transition caused by stopping triggers no
        // callback.
        player?.removeListener(playListener)

        player?.stop()

        super.onStop()
    }

    override fun onDestroy() {
        if( player!=null) {
            player?.release()
        }
        // The null check in onStart's release call then skips the released player.
        player = null

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()


        // The list reloads on every resume, including a return from the edit screen opened by the
        // add button.
        loadReminds(deviceBean?.id)

    }

}
