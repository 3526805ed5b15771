/*
 * Bridges the camera SDK's native callbacks to the app's screens. Each @Volatile field holds the
 * one listener a screen set through its setter, and a later call replaces it. Forwarded callbacks
 * run on the calling thread with no thread switch, and are dropped while the field is null. Every
 * other answer is wrapped in a bean and sent through post(). A screen therefore observes the
 * channel of its own camera only. onWifiParams does both: it posts the parameters and also hands
 * the key to its listener.
 */
package ipcamera

import app.camera.device.CameraStatusParams
import app.camera.device.CameraUserParams
import app.camera.device.MsgNotify
import app.camera.device.NetworkParams
import app.camera.device.RecordFileSearchResult
import app.camera.device.SearchResultParams
import app.camera.device.Snapshot
import app.camera.device.SystemParamsResult
import app.camera.device.TransferMessage
import app.camera.device.WifiParams
import app.camera.device.WifiScanResult
import camera.CameraEvents
import camera.VideoDataCallback
import com.jeremyliao.liveeventbus.LiveEventBus
import ipcamera.bean.AlarmBean
import vstc2.nativecaller.NativeCallback

/**
 * Receives every callback of the camera SDK's native library (registered by
 * NativeCameraHelper.initNativeLibrary). Frames, audio, the playback stream, the date and the
 * Wi-Fi key go to the one interface that the open screen has set; every other answer is posted on
 * the event bus under its [CameraEvents] key followed by the device's DID.
 */
object BridgeService : NativeCallback {

    /** Live frames and audio of the play screen. */
    interface PlayInterface {
        /**
         * Frame data and its size, width, height and timestamp arrive unchanged from the native
         * callback.
         */
        fun onVideoData(did: String?, yuv: ByteArray?, type: Int, size: Int, width: Int, height: Int, timestamp: Int)

        fun onAudioData(did: String?, pcm: ByteArray?, length: Int)
    }

    /** The device's date and time zone, for the playback screen's time labels. */
    fun interface DateTimeInterface {
        fun onDateTimeParams(did: String?, now: Int, tz: Int, ntpEnable: Int, ntpServer: String?)
    }

    /** The device's Wi-Fi key, for the network-setup screen. */
    fun interface WifiInterface {
        fun onWifiKey(key: String?)
    }

    /**
     * Volatile, so that a listener set or cleared from one thread is seen by callbacks that arrive
     * on another, without locking.
     */
    @Volatile
    private var playInterface: PlayInterface? = null

    @Volatile
    private var playBackInterface: VideoDataCallback? = null

    @Volatile
    private var dateTimeInterface: DateTimeInterface? = null

    @Volatile
    private var wifiInterface: WifiInterface? = null

    /**
     * Passing null when the screen closes stops frames from reaching it.
     */
    fun setPlayInterface(listener: PlayInterface?) {
        playInterface = listener
    }

    fun setPlayBackInterface(listener: VideoDataCallback?) {
        playBackInterface = listener
    }

    fun setDateTimeInterface(listener: DateTimeInterface?) {
        dateTimeInterface = listener
    }

    fun setWifiInterface(listener: WifiInterface?) {
        wifiInterface = listener
    }

    /**
     * The channel name is the key with the DID appended, so a key K and DID D give "KD". A null
     * DID is appended as the text "null".
     */
    private fun post(key: String, did: String?, value: Any?) {
        LiveEventBus.get<Any?>(key + did).post(value)
    }

    /**
     * type and param are posted raw, without being interpreted here.
     */
    override fun onMsgNotify(did: String?, type: Int, param: Int) {
        post(CameraEvents.MSG_NOTIFY, did, MsgNotify(did, type, param))
    }

    override fun onSearchResult(sysVer: String?, appVer: String?, mac: String?, name: String?, did: String?, ip: String?, port: Int) {
        // Search results are not tied to one device, so their key has no DID.
        post(CameraEvents.SEARCH_RESULT, "", SearchResultParams(sysVer, appVer, mac, name, did, ip, port))
    }

    override fun onVideoData(did: String?, yuv: ByteArray?, type: Int, size: Int, width: Int, height: Int, timestamp: Int) {
        // The field is read once through ?., so a listener cleared at the same moment is either
        // called or skipped, never dereferenced as null.
        playInterface?.onVideoData(did, yuv, type, size, width, height, timestamp)
    }

    override fun onPlaybackData(
        did: String?, data: ByteArray?, type: Int, flag: Int, width: Int, height: Int, timestamp: Int,
        frameNo: Int, pos: Float, posLength: Float
    ) {
        // The DID is dropped here, because VideoDataCallback.onVideoData takes no device id.
        playBackInterface?.onVideoData(data, type, flag, width, height, timestamp, frameNo, pos, posLength)
    }

    override fun onAudioData(did: String?, pcm: ByteArray?, length: Int) {
        playInterface?.onAudioData(did, pcm, length)
    }

    override fun onSystemParamsResult(did: String?, paramType: Int, result: Int) {
        post(CameraEvents.SYSTEM_PARAMS, did, SystemParamsResult(did, paramType, result))
    }

    override fun onTransferMessage(did: String?, resultPbuf: String?, cmd: Int) {
        post(CameraEvents.TRANSFER_MESSAGE, did, TransferMessage(did, resultPbuf, cmd))
    }

    override fun onAlarmParams(
        did: String?, alarmAudio: Int, motionArmed: Int, motionSensitivity: Int, inputArmed: Int,
        ioinLevel: Int, iooutLevel: Int, iolinkage: Int, alermpresetsit: Int, mail: Int, snapshot: Int,
        record: Int, uploadInterval: Int, scheduleEnable: Int
    ) {
        // Each native alarm value is copied one to one into AlarmBean, whose field names keep the
        // SDK's spelling.
        val bean = AlarmBean()
        bean.did = did
        bean.alarm_audio = alarmAudio
        bean.motion_armed = motionArmed
        bean.motion_sensitivity = motionSensitivity
        bean.input_armed = inputArmed
        bean.ioin_level = ioinLevel
        bean.ioout_level = iooutLevel
        bean.iolinkage = iolinkage
        bean.alermpresetsit = alermpresetsit
        bean.mail = mail
        bean.snapshot = snapshot
        bean.record = record
        bean.upload_interval = uploadInterval
        bean.schedule_enable = scheduleEnable
        post(CameraEvents.ALARM_PARAMS, did, bean)
    }

    override fun onNetworkParams(
        did: String?, ipaddr: String?, netmask: String?, gateway: String?, dns1: String?, dns2: String?,
        dhcp: Int, port: Int, rtsport: Int
    ) {
        post(CameraEvents.NETWORK_PARAMS, did, NetworkParams(did, ipaddr, netmask, gateway, dns1, dns2, dhcp, port, rtsport))
    }

    override fun onWifiParams(
        did: String?, enable: Int, ssid: String?, channel: Int, mode: Int, authtype: Int, encryp: Int,
        keyformat: Int, defkey: Int, key1: String?, key2: String?, key3: String?, key4: String?,
        key1Bits: Int, key2Bits: Int, key3Bits: Int, key4Bits: Int, wpaPsk: String?
    ) {
        // Only ssid, channel, authtype, key1 and wpaPsk are kept, with the numbers turned into
        // strings. enable, mode, encryp, keyformat, defkey, key2 to key4 and the key bit counts
        // are dropped.
        post(CameraEvents.WIFI_PARAMS, did, WifiParams(did, ssid, channel.toString(), authtype.toString(), key1, wpaPsk))
        // The same wpaPsk is given to the network-setup listener after the bus post.
        wifiInterface?.onWifiKey(wpaPsk)
    }

    override fun onWifiScanResult(
        did: String?, ssid: String?, mac: String?, security: Int, dbm0: Int, dbm1: Int, mode: Int,
        channel: Int, bEnd: Int
    ) {
        // Each network found arrives as its own callback and is posted alone, with every number
        // turned into a string.
        post(
            CameraEvents.WIFI_SCAN_RESULT, did,
            WifiScanResult(did, ssid, mac, security.toString(), dbm0.toString(), dbm1.toString(), mode.toString(), channel.toString(), bEnd.toString())
        )
    }

    override fun onDateTimeParams(did: String?, now: Int, tz: Int, ntpEnable: Int, ntpServer: String?) {
        dateTimeInterface?.onDateTimeParams(did, now, tz, ntpEnable, ntpServer)
    }

    override fun onStatusParams(
        did: String?, sysver: String?, devname: String?, devid: String?, appver: String?, oemid: String?,
        alarmstatus: Int, sdcardstatus: Int, sdcardtotalsize: Int, sdcardremainsize: Int
    ) {
        // The card sizes and status codes are posted as the Ints they arrive as.
        post(
            CameraEvents.STATUS_PARAMS, did,
            CameraStatusParams(did, sysver, devname, devid, appver, oemid, alarmstatus, sdcardstatus, sdcardtotalsize, sdcardremainsize)
        )
    }

    override fun onUserParams(did: String?, user1: String?, pwd1: String?, user2: String?, pwd2: String?, user3: String?, pwd3: String?) {
        // All three user and password pairs are posted as they arrive.
        post(CameraEvents.USER_PARAMS, did, CameraUserParams(did, user1, pwd1, user2, pwd2, user3, pwd3))
    }

    override fun onSnapshot(did: String?, image: ByteArray?, length: Int) {
        // The image array is posted with its length and is not copied here.
        post(CameraEvents.SNAPSHOT, did, Snapshot(did, image, length))
    }

    override fun onRecordFile(
        did: String?, filename: String?, size: Int, recordcount: Int, pagecount: Int, pageindex: Int,
        pagesize: Int, bEnd: Int
    ) {
        // Each record file found is posted on its own, with the paging values passed unchanged.
        post(
            CameraEvents.RECORD_FILE, did,
            RecordFileSearchResult(did, filename, size, recordcount, pagecount, pageindex, pagesize, bEnd)
        )
    }

    override fun onLowPowerState(did: String?, state: Int) {
        // The state is posted as a bare Int, with no wrapper bean.
        post(CameraEvents.LOW_POWER_STATE, did, state)
    }
}
