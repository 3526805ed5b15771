package zhy.iot

import callback.RxCallbackFunction
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.socks.library.KLog
import com.utils.ApplicationHolder
import com.utils.LogUtils
import com.utils.SpUtils
import eventbus.LiveEventBus
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import network2.ClientSetupBlock
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import zhy.iot.base.BaseApplication
import zhy.iot.bean.CareAlertBean
import zhy.iot.bean.EspResponseData
import zhy.iot.bean.FamilyChangeBean
import zhy.iot.bean.LotSubDeviceAddBean
import zhy.iot.bean.SubDeviceAddBean
import zhy.iot.bean.SensorAlarmBean
import zhy.iot.bean.SosSleepBean
import zhy.iot.bean.UpdatePercentBean
import zhy.iot.bean.LockDetailBean
import zhy.iot.bean.OnOffBean
import zhy.iot.bean.ProtocolBean
import zhy.iot.bean.ResendBean
import zhy.iot.bean.SensorDetailBean
import zhy.iot.bean.SocketBean
import zhy.iot.bean.SocketBean2
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * The app's line to its devices and gateways: one WebSocket to the device relay (its address is
 * the system property [RELAY_URL_PROPERTY] when it is set, else the "socketUrl" setting) that
 * carries the commands out and the devices' replies and status in.
 *
 * Out: text messages "kind#...". A command to a device is "cmd#<mac>#<frame>#<device id>"; the
 * frame is hex text: "AA", cmd_type (00 query, 02 control, 03 setting, 04 scene, 30 learn),
 * version "01", data_leng, host_type (the gateway's zj_type), product_type (the device type),
 * order_number (its subnum), the data bytes, a check byte (the sum of the bytes from cmd_type to
 * the end of the data, modulo 256) and "55". Commands sent with a check wait in [resendMap] until
 * the device answers; ClientSetupBlock(28) resends them and gives up after three tries.
 *
 * In: JSON [SocketBean2] messages whose type says what they carry; each is posted on the event
 * bus under the key its screens observe (see [onMessage]).
 */
class SocketManager {

    /** Connects again once the network is back (NetworkStateCallback runs it on a new thread). */
    class NetConnected : Runnable {
        override fun run() {
            if (state == STATE_NETWORK_LOST) state = STATE_OPEN
            connectSocket()
        }
    }

    /** A sub-device announced to a gateway at [time], before it has joined. */
    data class PreAddSub(val mac: String, val time: Long)

    companion object CommandSender {
        const val STATE_OPEN = -1
        const val STATE_CLOSED = 0
        const val STATE_NETWORK_LOST = 2
        const val STATE_DEVICE_NETWORK = 4
        const val DEFAULT_URL = "wss://YOUR_SOCKET_HOST/app"
        /** The system property that points the app at a relay (a run's stand-in on this machine). */
        const val RELAY_URL_PROPERTY = "iot.relay.url"

        /** The sender itself, under the names that callers hold it by. */
        @JvmField val sender: CommandSender = this
        @JvmField val INSTANCE: CommandSender = this
        val BleUtils: CommandSender get() = this
        @JvmStatic fun getInstance(): CommandSender? = this

        @JvmField var mWebSocket: WebSocket? = null
        /** The relay accepted this user. */
        @JvmField var isLoggedIn = false
        /** Why the socket was closed ([STATE_OPEN] while it may connect). */
        @JvmField var state = STATE_CLOSED
        @JvmField var retryCount = 0
        @JvmField var reconnectDelay = 5000L
        @JvmField var lastNetErrorTime = 0L
        @JvmField var searchStartTime = 0L
        /** A device reported offline: its pending commands stop being resent. */
        @JvmField var offlineMac = ""
        @JvmField val resendMap = ConcurrentHashMap<String, ResendBean>()
        @JvmField val preAddSubMap = ConcurrentHashMap<String, PreAddSub>()
        @JvmField val macOnlineMap = ConcurrentHashMap<String, Boolean>()
        private var timers: List<Disposable> = emptyList()
        private var reconnect: Disposable? = null
        private val gson = Gson()

        val socketUrl: String get() = System.getProperty(RELAY_URL_PROPERTY) ?: SpUtils.getString2(null, "socketUrl") ?: DEFAULT_URL

        // ------------------------------------------------------------------ connection

        /** Opens the socket for the signed-in user and starts the heartbeat and the resends. */
        @JvmStatic fun initSocket() {
            state = STATE_OPEN
            if (timers.isEmpty()) {
                timers = listOf(
                    Observable.interval(30, TimeUnit.SECONDS).subscribe(
                        { RxCallbackFunction(0).invoke(it) }, { RxCallbackFunction(1).invoke(it) }),
                    Observable.interval(3, TimeUnit.SECONDS).subscribe(
                        { ClientSetupBlock(28).invoke(it) }, { ClientSetupBlock(29).invoke(it) })
                )
            }
            connectSocket()
        }

        @JvmStatic fun connectSocket() {
            if (state != STATE_OPEN || mWebSocket != null) return
            writeLog("【SOCKET】 | connect $socketUrl \n")
            mWebSocket = OkHttpClient.Builder().pingInterval(20, TimeUnit.SECONDS).build()
                .newWebSocket(Request.Builder().url(socketUrl).build(), Listener())
        }

        /** Closes the socket; [reason] is kept as [state] and stops the reconnects. */
        @JvmStatic fun cancelSocket(reason: Int) {
            state = reason
            reconnect?.dispose()
            mWebSocket?.close(1000, "$reason")
            mWebSocket = null
            isLoggedIn = false
        }

        fun setState(reason: Int) = cancelSocket(reason)
        fun setMode(reason: Int) = cancelSocket(reason)
        fun setStatus(reason: Int) = cancelSocket(reason)
        fun setConnectionState(reason: Int) = cancelSocket(reason)
        fun notifyNetworkState(reason: Int) = cancelSocket(reason)
        fun stop(reason: Int) = cancelSocket(reason)
        fun resetSocket(owner: Any?, reason: Int) = cancelSocket(reason)

        /** Connects again, as the user now signed in. */
        fun reconnect(reason: Int) {
            cancelSocket(reason)
            initSocket()
        }
        fun connect(reason: Int) = reconnect(reason)
        fun reset() = initSocket()
        fun release() = initSocket()

        @JvmStatic fun setReconnectDelay(delay: Long) {
            reconnectDelay = delay
        }

        private class Listener : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                retryCount = 0
                send("login#${BaseApplication.userId}#${BaseApplication.userToken}")
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                onMessage(text)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = lost(webSocket)

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                writeLog("【SOCKET】 | failure ${t.message} \n")
                lost(webSocket)
            }

            private fun lost(webSocket: WebSocket) {
                if (mWebSocket !== webSocket) return
                mWebSocket = null
                isLoggedIn = false
                lastNetErrorTime = getServerTimeMillis()
                if (state == STATE_OPEN) {
                    reconnect = Observable.timer(reconnectDelay, TimeUnit.MILLISECONDS).subscribe(
                        { RxCallbackFunction(2).invoke(it) }, { RxCallbackFunction(3).invoke(it) })
                }
            }
        }

        /** Sends one text message; false when the socket is not open. */
        @JvmStatic fun send(text: String): Boolean {
            KLog.e("zhyApp", "socket send ${if (text.startsWith("login#")) "login" else text}")
            return mWebSocket?.send(text) ?: false
        }

        @JvmStatic fun sendMessage(text: String) = send(text)
        @JvmStatic fun sendUserHerat(beat: String) = send("heart#${BaseApplication.userId}#$beat")
        @JvmStatic fun login(secret: String?, kind: String?) = send("login#$kind#$secret")
        @JvmStatic @JvmOverloads fun bindUser(account: String?, kind: Int = 1) = send("bind#$kind#$account")
        @JvmStatic fun bindAccount(account: String?) = bindUser(account, 3)
        @JvmStatic fun writeLog(text: String) = LogUtils.writeLog(text)

        // ------------------------------------------------------------------ frames

        /** The frame of one command (see the class comment). */
        @JvmStatic fun buildFrame(cmdType: String?, host: String?, product: String?, order: String?, len: String?, data: String?): String {
            val body = "${hex(cmdType)}01${hex(len)}${hex(host)}${hex(product)}${hex(order)}${data ?: ""}".uppercase()
            return "AA" + body + toHexByteUpper(checkSum(body)) + "55"
        }

        private fun hex(value: String?) = parseHexByte(value)

        private fun checkSum(hex: String): Int {
            var sum = 0
            for (i in 0 until hex.length / 2) sum += hex.substring(i * 2, i * 2 + 2).toInt(16)
            return sum and 0xFF
        }

        /** The fields of a frame, or null when it is not a whole frame with a right check byte. */
        @JvmStatic fun parseProtocol(frame: String?): ProtocolBean? {
            val hex = frame?.uppercase() ?: return null
            if (hex.length < 18 || hex.length % 2 != 0 || !hex.startsWith("AA") || !hex.endsWith("55")) return null
            return try {
                val len = hex.substring(6, 8).toInt(16)
                if (hex.length != 18 + len * 2) return null
                val body = hex.substring(2, hex.length - 4)
                if (toHexByteUpper(checkSum(body)) != hex.substring(hex.length - 4, hex.length - 2)) return null
                ProtocolBean().apply {
                    protocol = hex
                    head = hex.substring(0, 2)
                    cmd_type = hex.substring(2, 4)
                    version = hex.substring(4, 6)
                    data_leng = hex.substring(6, 8)
                    host_type = hex.substring(8, 10)
                    product_type = hex.substring(10, 12)
                    order_number = hex.substring(12, 14)
                    data = hex.substring(14, 14 + len * 2)
                    check_sum = hex.substring(hex.length - 4, hex.length - 2)
                    end = hex.substring(hex.length - 2)
                    data?.let { if (it.length >= 6) fenlu = it.substring(4, 6) }
                    data?.let { if (it.length >= 8) state = it.substring(6, 8) }
                }
            } catch (e: NumberFormatException) {
                null
            }
        }

        /** Sends a command and keeps it for resending until the device answers. */
        @JvmStatic fun sendCmd(mac: String?, cmdType: String?, host: String?, product: String?, order: String?, len: String?, data: String?, id: String?) =
            sendFrame(mac, cmdType, host, product, order, len, data, id, true)

        /** Sends a command once, waiting for no answer. */
        @JvmStatic fun sendCmdWithoutCheck(mac: String?, cmdType: String?, host: String?, product: String?, order: String?, len: String?, data: String?, id: String?) =
            sendFrame(mac, cmdType, host, product, order, len, data, id, false)

        fun sendProtocol(mac: String?, cmdType: String?, host: String?, product: String?, order: String?, len: String?, data: String?, id: String?) =
            sendCmd(mac, cmdType, host, product, order, len, data, id)
        fun sendProtocolWithId(mac: String?, cmdType: String?, host: String?, product: String?, order: String?, len: String?, data: String?, id: String?) =
            sendCmd(mac, cmdType, host, product, order, len, data, id)
        fun sendDeviceCommand(mac: String?, cmdType: String?, host: String?, product: String?, order: String?, len: String?, data: String?, id: String?) =
            sendCmd(mac, cmdType, host, product, order, len, data, id)
        fun sendCommand(mac: String?, cmdType: String?, host: String?, product: String?, order: String?, len: String?, data: String?, id: String?) =
            sendCmd(mac, cmdType, host, product, order, len, data, id)

        private fun sendFrame(mac: String?, cmdType: String?, host: String?, product: String?, order: String?, len: String?, data: String?, id: String?, check: Boolean): Boolean {
            val frame = buildFrame(cmdType, host, product, order, len, data)
            val text = "cmd#$mac#$frame#${id ?: ""}"
            if (check && mac != null) {
                val key = "$mac${hex(host)}${hex(product)}${hex(order)}"
                val bean = parseProtocol(frame)
                resendMap[key] = ResendBean(key, mac, bean?.host_type, bean?.product_type, bean?.order_number, bean?.fenlu, bean?.state, text, 0)
            }
            return send(text)
        }

        /** Sends a text message again as it was first sent (the resends of [resendMap]). */
        @JvmStatic fun sendCommand(text: String) = send(text)

        private fun dataLen(data: String?) = toHexByteUpper((data?.length ?: 0) / 2)

        /** Sends [data] to a device as a control command. */
        @JvmStatic fun sendControlData(mac: String?, host: String?, product: String?, order: String?, id: String?, data: String?, check: Boolean = true) =
            sendFrame(mac, "02", host, product, order, dataLen(data), data, id, check)

        fun sendCommand(mac: String?, host: String?, product: String?, order: String?, id: String?, data: String?) = sendControlData(mac, host, product, order, id, data)
        fun sendTypedCommand(mac: String?, host: String?, product: String?, order: String?, id: String?, data: String?) = sendControlData(mac, host, product, order, id, data)
        fun sendSubDeviceCommand(mac: String?, host: String?, product: String?, order: String?, id: String?, data: String?) = sendControlData(mac, host, product, order, id, data)
        fun sendCommand0C(mac: String?, host: String?, product: String?, order: String?, id: String?, data: String?) = sendControlData(mac, host, product, order, id, data)
        fun sendCommand0D(mac: String?, host: String?, product: String?, order: String?, id: String?, data: String?) = sendControlData(mac, host, product, order, id, data)
        fun sendCommand0DAlt(mac: String?, host: String?, product: String?, order: String?, id: String?, data: String?) = sendControlData(mac, host, product, order, id, data)
        fun sendCommand0E(mac: String?, host: String?, product: String?, order: String?, id: String?, data: String?) = sendControlData(mac, host, product, order, id, data)
        fun sendTypedBrightnessCommand(mac: String?, host: String?, product: String?, order: String?, id: String?, data: String?) = sendControlData(mac, host, product, order, id, data)
        fun sendProgressCommand(mac: String?, host: String?, product: String?, order: String?, id: String?, data: String?) = sendControlData(mac, host, product, order, id, data)
        fun sendDataCommand(mac: String?, host: String?, product: String?, order: String?, id: String?, data: String?) = sendControlData(mac, host, product, order, id, data)
        fun sendCommandData(mac: String?, host: String?, product: String?, order: String?, id: String?, data: String?) = sendControlData(mac, host, product, order, id, data)
        fun sendSpecialCommand(mac: String?, host: String?, product: String?, order: String?, id: String?, data: String?) = sendControlData(mac, host, product, order, id, data)

        /** Control data to a device that its gateway addresses by [order] (08 a light, 09 an RGB light, F2 an aircon unit 5A). */
        fun sendCommand08(mac: String?, host: String?, order: String?, id: String?, data: String?) = sendControlData(mac, host, "08", order, id, data)
        fun sendCommand09(mac: String?, host: String?, order: String?, id: String?, data: String?) = sendControlData(mac, host, "09", order, id, data)
        fun sendBrightnessCommand(mac: String?, host: String?, order: String?, id: String?, data: String?) = sendControlData(mac, host, host, order, id, data)
        fun sendLevelCommand(mac: String?, host: String?, order: String?, id: String?, data: String?) = sendControlData(mac, host, host, order, id, data)
        fun sendControl(mac: String?, host: String?, order: String?, id: String?, data: String?) = sendControlData(mac, host, host, order, id, data)
        fun sendCommand(mac: String?, host: String?, order: String?, id: String?, data: String?) = sendControlData(mac, host, host, order, id, data)
        fun sendCommand(mac: String?, host: String?, order: String?, data: String?) = sendControlData(mac, host, host, order, null, data)
        fun sendCommandF2(mac: String?, host: String?, order: String?, data: String?) = sendControlData(mac, host, "5A", order, null, data)
        fun sendCommandF2(mac: String?, host: String?, order: String?, data: String?, id: String?) = sendControlData(mac, host, "5A", order, id, data)

        /** The control data that switches way [fenlu] of a device on or off. */
        @JvmStatic fun buildCommand(mac: String?, host: String?, product: String?, order: String?, fenlu: String?, id: String?, on: Boolean) =
            "0201" + hex(fenlu) + if (on) "01" else "02"

        /** Switches way [fenlu] of a device on or off. */
        @JvmStatic fun sendSwitchCommand(mac: String?, host: String?, product: String?, order: String?, fenlu: String?, id: String?, on: Boolean) =
            sendControlData(mac, host, product, order, id, buildCommand(mac, host, product, order, fenlu, id, on))

        /** Sends a device the command [code] (F1 on, F2 off, F3 stop) for its first way. */
        @JvmStatic fun sendSwitchCommand(mac: String?, host: String?, product: String?, order: String?, id: String?, code: String?) =
            sendControlData(mac, host, product, order, id, "020101" + (code ?: ""))

        fun sendKgStatus(mac: String?, host: String?, product: String?, order: String?, fenlu: String?, id: String?, on: Boolean) = sendSwitchCommand(mac, host, product, order, fenlu, id, on)
        fun sendSwitchStatus(mac: String?, host: String?, product: String?, order: String?, fenlu: String?, id: String?, on: Boolean) = sendSwitchCommand(mac, host, product, order, fenlu, id, on)
        fun sendSwitchState(mac: String?, host: String?, product: String?, order: String?, fenlu: String?, id: String?, on: Boolean) = sendSwitchCommand(mac, host, product, order, fenlu, id, on)
        fun sendLightCommand(mac: String?, host: String?, product: String?, order: String?, fenlu: String?, id: String?, on: Boolean) = sendSwitchCommand(mac, host, product, order, fenlu, id, on)
        fun sendFanState(mac: String?, host: String?, product: String?, order: String?, fenlu: String?, id: String?, on: Boolean) = sendSwitchCommand(mac, host, product, order, fenlu, id, on)
        fun sendCmdWithState(mac: String?, host: String?, product: String?, order: String?, fenlu: String?, id: String?, on: Boolean) = sendSwitchCommand(mac, host, product, order, fenlu, id, on)
        fun sendAirPurifier(mac: String?, host: String?, product: String?, order: String?, fenlu: String?, id: String?, on: Boolean) = sendSwitchCommand(mac, host, product, order, fenlu, id, on)
        fun sendControl(mac: String?, host: String?, product: String?, order: String?, fenlu: String?, id: String?, on: Boolean) = sendSwitchCommand(mac, host, product, order, fenlu, id, on)
        fun sendDeviceCommand(mac: String?, host: String?, product: String?, order: String?, fenlu: String?, id: String?, on: Boolean) = sendSwitchCommand(mac, host, product, order, fenlu, id, on)
        fun sendCommand(mac: String?, host: String?, product: String?, order: String?, fenlu: String?, id: String?, on: Boolean) = sendSwitchCommand(mac, host, product, order, fenlu, id, on)
        fun sendSubDeviceState(mac: String?, host: String?, product: String?, order: String?, fenlu: String?, id: String?, on: Boolean) = sendSwitchCommand(mac, host, product, order, fenlu, id, on)
        fun sendCommandWithFlag(mac: String?, host: String?, product: String?, order: String?, fenlu: String?, id: String?, on: Boolean) = sendSwitchCommand(mac, host, product, order, fenlu, id, on)
        fun sendLocate(mac: String?, host: String?, product: String?, order: String?, fenlu: String?, id: String?, on: Boolean) = sendSwitchCommand(mac, host, product, order, fenlu, id, on)

        /** Asks a device for its state; the answer arrives as a "protocol" message. */
        @JvmStatic fun sendCommand02(mac: String?, host: String?, product: String?, order: String?, id: String?) =
            sendFrame(mac, "00", host, product, order, "01", "02", id, true)
        fun sendCommand02NoCheck(mac: String?, host: String?, product: String?, order: String?, id: String?) =
            sendFrame(mac, "00", host, product, order, "01", "02", id, false)

        fun setCurrentDevice(mac: String?, host: String?, product: String?, order: String?, id: String?) = sendCommand02(mac, host, product, order, id)
        fun requestDeviceDetail(mac: String?, host: String?, product: String?, order: String?, id: String?) = sendCommand02(mac, host, product, order, id)
        fun queryDevice(mac: String?, host: String?, product: String?, order: String?, id: String?) = sendCommand02(mac, host, product, order, id)
        fun queryStatus(mac: String?, host: String?, product: String?, order: String?, id: String?) = sendCommand02(mac, host, product, order, id)
        fun sendQuery(mac: String?, host: String?, product: String?, order: String?, id: String?) = sendCommand02(mac, host, product, order, id)
        fun sendSinglePacketNoCheck(mac: String?, host: String?, product: String?, order: String?, id: String?) = sendCommand02NoCheck(mac, host, product, order, id)

        /** Asks a gateway (or a device on its own) for its state. */
        @JvmStatic fun sendCommandByType(mac: String?, type: String?, id: String?) = sendCommand02(mac, type, type, "00", id)

        fun sendGatewayClick(mac: String?, type: String?, id: String?) = sendCommandByType(mac, type, id)
        fun prepareDevice(mac: String?, type: String?, id: String?) = sendCommandByType(mac, type, id)
        fun selectDevice(mac: String?, type: String?, id: String?) = sendCommandByType(mac, type, id)
        fun sendDeviceInfo(mac: String?, type: String?, id: String?) = sendCommandByType(mac, type, id)
        fun sendInfoQuery(mac: String?, type: String?, id: String?) = sendCommandByType(mac, type, id)
        fun queryDeviceStatus(mac: String?, type: String?, id: String?) = sendCommandByType(mac, type, id)
        fun sendDeviceCommand(mac: String?, type: String?, id: String?) = sendCommandByType(mac, type, id)
        fun sendCommand(mac: String?, type: String?, id: String?) = sendCommandByType(mac, type, id)
        fun sendRefresh(mac: String?, type: String?, id: String?) = sendCommandByType(mac, type, id)

        /** Opens a lock from the app; [sjm] is the lock's random code. */
        @JvmStatic fun sendLockCommand(mac: String?, host: String?, product: String?, order: String?, sjm: String?, id: String?) =
            sendControlData(mac, host, product, order, id, "0215" + (sjm ?: ""))
        fun sendOpenCheck(mac: String?, host: String?, product: String?, order: String?, sjm: String?, id: String?) = sendLockCommand(mac, host, product, order, sjm, id)
        fun sendRemoteOpen(mac: String?, host: String?, product: String?, order: String?, sjm: String?, id: String?) = sendLockCommand(mac, host, product, order, sjm, id)
        fun sendCheckOpen(mac: String?, host: String?, product: String?, order: String?, sjm: String?, id: String?) = sendLockCommand(mac, host, product, order, sjm, id)

        /** Sets one setting ([setting], a byte) of a device to [value] (cmd_type 03). */
        @JvmStatic fun sendCommand03(mac: String?, host: String?, product: String?, setting: String?, value: String?): Boolean {
            val data = hex(setting) + (value ?: "")
            return sendFrame(mac, "03", host, product, "00", dataLen(data), data, null, true)
        }

        /** Runs a gateway scene on a device: [subid] and [rate] are the scene's stored data. */
        fun sendSceneCommand(mac: String?, host: String?, product: String?, subid: String?, rate: String?, fenlu: String?): Boolean {
            val data = (subid ?: "") + (rate ?: "")
            return sendFrame(mac, "04", host, product, hex(fenlu), dataLen(data), data, null, true)
        }
        /** Deletes a gateway's local scene [sceneNum] (00: all), in the ten bytes of its scene frames (step 05). */
        fun sendSetCommandAlt(mac: String?, type: String?, sceneNum: String?, id: String?) =
            sendFrame(mac, "04", type, type, "00", "0A", "020500000000" + hex(sceneNum) + "000000", id, true)
        /** Has a gateway send back its local scene [sceneNum] (00: all), frame by frame. */
        fun sendSetCommand0A(mac: String?, type: String?, sceneNum: String?, id: String?) =
            sendFrame(mac, "04", type, type, "00", "01", hex(sceneNum), id, true)
        fun sendMode(mac: String?, host: String?, order: String?, id: String?) =
            sendFrame(mac, "03", host, host, order, "01", "01", id, true)

        /** Settings of a gateway's sub-device (cmd_type 03). */
        fun sendSetSubSocket(mac: String?, type: String?, order: String?, id: String?, value: String?, way: Int, on: Int): Boolean {
            val data = "02" + toHexByteUpper(way) + toHexByteUpper(on) + (value ?: "")
            return sendFrame(mac, "03", type, type, order, dataLen(data), data, id, true)
        }
        /** The five settings of a motion sensor as the user picked them (null: unchanged). */
        fun sendSetSubPIR(mac: String?, type: String?, order: String?, a: Any?, b: Any?, c: Any?, d: Any?, e: Any?) =
            send("pir#$mac#$type#$order#" + listOf(a, b, c, d, e).joinToString("#") { it?.toString() ?: "" })

        /** A message for a care device, passed on to it as it is. */
        @JvmStatic fun sendCcMessage(mac: String?, json: String?) = send("cc#$mac#$json")
        /** Starts a device's firmware update to [version]. */
        @JvmStatic fun sendUpdate(mac: String?, host: String?, product: String?, order: String?, version: String?) =
            send("update#$mac#$host#$product#$order#$version")
        /** The Wi-Fi that a device just set up over Bluetooth is to join. */
        @JvmStatic fun sendSetting(deviceName: String?, ssid: String?) = send("setting#$deviceName#$ssid")
        /** Tells a newly added device its owner and its id. */
        fun sendLightValue(mac: String?, type: String?, userId: String?) = send("owner#$mac#$type#$userId")
        fun sendDeviceId(mac: String?, type: String?, deviceId: String?) = send("deviceid#$mac#$type#$deviceId")
        @JvmStatic fun bindSubDevice(mac: String?, type: String?, mainId: String?) = send("bindsub#$mac#$type#$mainId")
        /** The device that the user opened, so that the relay sends its state. */
        @JvmStatic fun sendClick(id: String?) = send("click#${BaseApplication.userId}#$id")
        fun requestDeviceDetailById(id: String?) = sendClick(id)
        fun setCurrentDeviceId(id: String?) = sendClick(id)

        // ------------------------------------------------------------------ resends and state

        /** Asks a device whose command went unanswered for its state once more. */
        @JvmStatic fun resendExact(mac: String?, host: String?, product: String?, order: String?, id: String?) =
            sendCommand02NoCheck(mac, host, product, order, id)

        /** Drops the waiting commands of a device (it was deleted). */
        @JvmStatic fun removeResend(mac: String?, type: String?) {
            resendMap.values.removeAll { it.mac == mac && (type == null || it.product_type == hex(type)) }
        }

        fun addPreAddSub(mac: String) {
            preAddSubMap[mac] = PreAddSub(mac, getServerTimeMillis())
        }

        /** Marks a device on- or offline and tells the screens (key "OnOffLine"). */
        @JvmStatic fun setDeviceOnline(mac: String?, product: String?, online: Boolean) {
            if (mac == null) return
            macOnlineMap[mac] = online
            LiveEventBus.get("OnOffLine").post(OnOffBean(mac, if (online) 1 else 0))
        }

        /** A device stopped answering: its commands are no longer resent. */
        @JvmStatic fun onDeviceLost(mac: String) {
            offlineMac = mac
            resendMap.values.removeAll { it.mac == mac }
        }

        // ------------------------------------------------------------------ messages in

        /**
         * One message from the relay, posted on the event bus by its type:
         * "login" (result: the relay accepted the user);
         * "protocol" (data: a frame from device mac) as a ProtocolBean under
         * "SubDevState"+mac+product_type+order_number+fenlu, "MacDevState"+mac+host_type (a
         * gateway's own frame alone, whose product_type is its host_type, not its sub-devices'),
         * "InfraredControl"+mac and "DeviceMesh"+product_type, and its data under
         * "LightAdvanceSet"+mac+product_type+order_number; an answer to a channel setting (data
         * "20...", as ChangeRateActivity sends them) also under "ChangeRate"; the gateway's answer
         * to a sub-device's leave (13, data 01, as sendMode sends it) as a SocketBean under "DelSubDevice";
         * "online"/"offline" as an OnOffBean under "OnOffLine";
         * "sensor" (a SensorDetailBean) under "SensorDetail"+deviceid;
         * "alarm" (a SensorAlarmBean) under "HandlerSensor"; "care_alert" under "CareAlert";
         * "lock" and "doorbell" (a LockDetailBean) under "HandlerLock15" and "HandlerVirtualDoorbell";
         * "care" (text) under "CareMessage"+im_group_id (the message's mac);
         * "sleep" (a SosSleepBean) under "upload_sleep_data"+mac;
         * "lot_sub_add" (a LotSubDeviceAddBean) under "AddLotSubDevice"+mac;
         * "sub_add" (a SubDeviceAddBean) under "AddSubDevice"+mac; "pre_add_sub" (the gateway
         * waits for a sub-device) as its mac under "PreAddSubDevice";
         * "update" (an UpdatePercentBean) under "UpdateDevice"+mac+subnum;
         * "scene" (a cloud scene's run: result, and message when it failed, a SocketBean) under "HandlerScene";
         * "family" (a FamilyChangeBean) under "UpdateHomePage";
         * the gateway's answers about its own scenes (data: a frame, posted as a ProtocolBean):
         * "local_scene" (writing a scene) under "LocalSceneSocket"+mac, "local_scene_check" (reading
         * scenes back) under "LocalSceneCheck"+mac, "local_scene_del" under "LocalSceneDel"+mac+the
         * scene number (data byte 6), "local_scene_error" under "LocalSceneError"+mac, a report of a
         * scene's run (data byte 1: 06 started, 07 finished, 08 failed) also under "LocalSceneHandle"+mac; the same for
         * a sub-device's own scene: "hardware_scene", "hardware_scene_check", "hardware_scene_del"
         * and "hardware_scene_error" under "HardwareSceneSocket", "HardwareSceneCheck",
         * "HardwareSceneDel" and "HardwareSceneError", each +mac.
         */
        @JvmStatic fun onMessage(text: String) {
            val json = try {
                JsonParser.parseString(text).asJsonObject
            } catch (e: Exception) {
                writeLog("【SOCKET】 | not json: $text \n")
                return
            }
            val type = json.get("type")?.takeIf { it.isJsonPrimitive }?.asString ?: return
            val message = gson.fromJson(json, SocketBean2::class.java)
            val mac = message.mac
            when (type) {
                "login" -> {
                    isLoggedIn = message.result
                    if (!message.result) writeLog("【SOCKET】 | login refused ${message.msg} \n")
                }
                "protocol" -> {
                    val bean = parseProtocol(message.data as? String) ?: return
                    bean.mac = mac
                    resendMap.remove("$mac${bean.host_type}${bean.product_type}${bean.order_number}")
                    if (mac != null) macOnlineMap[mac] = true
                    val bus = LiveEventBus.get()
                    bus.with("SubDevState$mac${bean.product_type}${bean.order_number}${bean.fenlu}").post(bean)
                    if (bean.product_type == bean.host_type) bus.with("MacDevState$mac${bean.host_type}").post(bean)
                    bus.with("InfraredControl$mac").post(bean)
                    bus.with("DeviceMesh${bean.product_type}").post(bean)
                    bus.with("LightAdvanceSet$mac${bean.product_type}${bean.order_number}").post(bean.data)
                    if (bean.data?.startsWith("20") == true) bus.with("ChangeRate").post(bean)
                    if (bean.cmd_type == "13" && bean.data == "01") bus.with("DelSubDevice").post(SocketBean().apply { result = true; this.message = ApplicationHolder.application.getString(R.string.del_success) })
                }
                "online" -> setDeviceOnline(mac, null, true)
                "offline" -> {
                    setDeviceOnline(mac, null, false)
                    if (mac != null) onDeviceLost(mac)
                }
                "sensor" -> data<SensorDetailBean>(json)?.let { LiveEventBus.get("SensorDetail${it.deviceid}").post(it) }
                "alarm" -> LiveEventBus.get("HandlerSensor").post(gson.fromJson<SocketBean2<SensorAlarmBean>>(text, SensorAlarmResponseType().type).data)
                "care_alert" -> LiveEventBus.get("CareAlert").post(data<CareAlertBean>(json))
                "lock" -> LiveEventBus.get("HandlerLock15").post(data<LockDetailBean>(json))
                "doorbell" -> LiveEventBus.get("HandlerVirtualDoorbell").post(data<LockDetailBean>(json))
                "care" -> LiveEventBus.get("CareMessage$mac").post(json.get("data")?.toString())
                "sleep" -> LiveEventBus.get("upload_sleep_data$mac").post(gson.fromJson<SocketBean2<EspResponseData<SosSleepBean>>>(text, SosSleepResponseType().type).data?.data)
                "lot_sub_add" -> LiveEventBus.get("AddLotSubDevice$mac").post(gson.fromJson<SocketBean2<LotSubDeviceAddBean>>(text, LotSubDeviceAddResponseType().type).data)
                "sub_add" -> LiveEventBus.get("AddSubDevice$mac").post(gson.fromJson<SocketBean2<SubDeviceAddBean>>(text, SubDeviceAddResponseType().type).data)
                "pre_add_sub" -> LiveEventBus.get("PreAddSubDevice").post(mac)
                "update" -> gson.fromJson<SocketBean2<UpdatePercentBean>>(text, UpdatePercentResponseType().type).data?.let {
                    LiveEventBus.get("UpdateDevice$mac${it.subnum}").post(it)
                }
                "scene" -> LiveEventBus.get("HandlerScene").post(gson.fromJson(json, SocketBean::class.java))
                "family" -> LiveEventBus.get("UpdateHomePage").post(gson.fromJson<SocketBean2<FamilyChangeBean>>(text, FamilyChangeResponseType().type).data)
                "local_scene", "local_scene_check", "local_scene_del", "local_scene_error",
                "hardware_scene", "hardware_scene_check", "hardware_scene_del", "hardware_scene_error" -> {
                    val bean = parseProtocol(message.data as? String) ?: return
                    bean.mac = mac
                    resendMap.remove("$mac${bean.host_type}${bean.product_type}${bean.order_number}")
                    val kind = when (type.substringAfter("scene")) { "" -> "Socket"; "_check" -> "Check"; "_del" -> "Del"; else -> "Error" }
                    val num = if (type == "local_scene_del") bean.data?.takeIf { it.length >= 14 }?.substring(12, 14) ?: "" else ""
                    LiveEventBus.get((if (type.startsWith("local")) "LocalScene" else "HardwareScene") + kind + mac + num).post(bean)
                    if (type.startsWith("local") && bean.data?.takeIf { it.length >= 14 }?.substring(2, 4) in listOf("06", "07", "08")) LiveEventBus.get("LocalSceneHandle$mac").post(bean)
                }
                else -> writeLog("【SOCKET】 | unknown $type \n")
            }
        }

        private inline fun <reified T> data(json: com.google.gson.JsonObject): T? =
            json.get("data")?.let { gson.fromJson(it, object : TypeToken<T>() {}.type) }
    }
}
