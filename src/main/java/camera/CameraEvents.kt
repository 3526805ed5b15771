package camera

/**
 * Event-bus keys of the camera SDK's answers. An observer listens on a key followed by the
 * device's DID; the screens name the same answer in their own words, so several names share one
 * key, grouped here by what the event carries.
 */
object CameraEvents {
    /** Connection state: app.camera.device.MsgNotify. */
    const val MSG_NOTIFY = "CameraMsgNotify"
    const val RECORD_STATE = MSG_NOTIFY
    const val removeDevice = MSG_NOTIFY
    const val STATUS = MSG_NOTIFY
    const val wifiConfig = MSG_NOTIFY

    /** Answer to a CGI command: app.camera.device.TransferMessage. */
    const val TRANSFER_MESSAGE = "CameraTransferMessage"
    const val PTZ_STATE = TRANSFER_MESSAGE
    const val controlNewWifiResult = TRANSFER_MESSAGE
    const val motionValueResponse = TRANSFER_MESSAGE
    const val SET_RESULT = TRANSFER_MESSAGE
    const val vstcPushCallback = TRANSFER_MESSAGE
    const val vstcBatchPushCallback = TRANSFER_MESSAGE

    /** Result of a parameter request or setting: app.camera.device.SystemParamsResult. */
    const val SYSTEM_PARAMS = "CameraSystemParams"
    const val BATTERY_STATE = SYSTEM_PARAMS
    const val systemParams = SYSTEM_PARAMS
    const val PARAMS = SYSTEM_PARAMS

    /** Alarm parameters: ipcamera.bean.AlarmBean. */
    const val ALARM_PARAMS = "CameraAlarmParams"
    const val DEFEND_STATE = ALARM_PARAMS
    const val controlData = ALARM_PARAMS

    /** Network parameters: app.camera.device.NetworkParams. */
    const val NETWORK_PARAMS = "CameraNetworkParams"
    const val battery = NETWORK_PARAMS

    /** Wi-Fi parameters: app.camera.device.WifiParams. */
    const val WIFI_PARAMS = "CameraWifiParams"
    const val headSet = WIFI_PARAMS

    /** One network of a Wi-Fi scan: app.camera.device.WifiScanResult. */
    const val WIFI_SCAN_RESULT = "CameraWifiScanResult"

    /** Status parameters: app.camera.device.CameraStatusParams. */
    const val STATUS_PARAMS = "CameraStatusParams"
    const val AUDIO_STATE = STATUS_PARAMS

    /** User slots: app.camera.device.CameraUserParams. */
    const val USER_PARAMS = "CameraUserParams"
    const val SOUND_STATE = USER_PARAMS

    /** JPEG snapshot: app.camera.device.Snapshot. */
    const val SNAPSHOT = "CameraSnapshot"
    const val PLAY_STATE = SNAPSHOT

    /** One TF-card recording: app.camera.device.RecordFileSearchResult. */
    const val RECORD_FILE = "CameraRecordFile"
    const val playBack = RECORD_FILE

    /** State of a low-power device: Int. */
    const val LOW_POWER_STATE = "CameraLowPowerState"
    const val PREVIEW_STATE = LOW_POWER_STATE

    /** The first live frame has been drawn: null. */
    const val CONNECT_STATE = "CameraFirstFrame"

    /** A device found by a LAN search (key without DID): app.camera.device.SearchResultParams. */
    const val SEARCH_RESULT = "CameraSearchResult"
}
