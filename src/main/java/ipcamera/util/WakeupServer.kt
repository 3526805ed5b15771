/*
 * Tracks devices reported by a wakeup server over one SocketHeartbeatClient. Each incoming JSON
 * frame is parsed in the client callback and passed to processPacket. Under lock, processPacket
 * indexes a DeviceNode by host:port and by did, keeps a per-did address cache saved to preferences
 * under deviceCacheKey, and moves the did between knownDids and refreshingDids by its wifi status.
 * refreshDevice starts a refresh. A later online frame ends it, and an offline frame notifies
 * onDeviceUpdated with a login-failed address.
 */
package ipcamera.util

import com.utils.SpUtils
import org.json.JSONObject
import java.util.HashMap

/**
 * 局域网设备管理器
 * 职责：
 * 1. 接收服务器推送的数据，解析 JSON。
 * 2. 管理设备节点 (创建/复用)。
 * 3. 维护设备缓存和刷新状态。
 * 4. 回调 UI 更新结果。
 */
class WakeupServer(
    private val port: Int,
    private val deviceCacheKey: String,
    private val onDeviceUpdated: ((LanDevice) -> Unit)?
) {
    /**
     * 唤醒服务器连接 (the host is the system property camera.wakeup.host where runs set one)
     */
    private val socketServer = SocketHeartbeatClient(
        port = port,
        host = System.getProperty("camera.wakeup.host") ?: "liteos-master.eye4.cn",
        callback = { message ->
            // Each frame is one JSON message about one device.
            if (message.isNotEmpty()) {
                // Any exception from parsing or from processPacket is caught here. The listener
                // then gets a LanDevice whose did is the raw message and whose ip carries an Error
                // prefix.
                try {
                    val json = JSONObject(message)
                    val did = json.optString("did")
                    // The device's own address and port, as the server reports them.
                    val ip = json.optString("ip")
                    // A missing port falls back to this server's own port, and a missing count is
                    // logged as -1.
                    val protocol = json.optInt("port", port)
                    val count = json.optInt("count", -1)
                    // 调试日志：打印收到的数据
                    Kdebugln("Recv: size=${message.length}, host=$ip, port=$protocol, did=$did, count=$count")
                    // Device state is read from the nested r object when present, and otherwise
                    // from the whole message.
                    processPacket(protocol, did, ip, json.optJSONObject("r") ?: json)
                } catch (e: Exception) {
                    Kdebugln("❌ Parse Error: ${e.message}")
                    onDeviceUpdated?.invoke(LanDevice(message, "Error:$message"))
                }
            }
        }
    )
    /**
     * Guards all the maps and sets below. processPacket, forgetDevice and refreshDevice take it,
     * and the helpers they call run inside it.
     */
    private val lock = Any()
    /**
     * Nodes keyed by host:port text, created on first sight and reused afterwards.
     */
    private val nodesByAddress: HashMap<String, DeviceNode> = hashMapOf()
    /**
     * Maps each did to the node last bound to it. refreshDevice uses it to send a wakeup.
     */
    private val nodesByDid: HashMap<String?, DeviceNode> = hashMapOf()
    /**
     * Dids with a refresh in progress, added by refreshDevice and cleared only by an online frame.
     */
    private val refreshingDids: MutableSet<String> = hashSetOf()
    /**
     * Dids that have been reported online at least once.
     */
    private val knownDids: MutableSet<String> = hashSetOf()
    /**
     * Holds dids that already had an info request sent while offline and unknown, so repeated
     * offline frames send one request while the entry remains.
     */
    private val pendingRequests: HashMap<String?, Any> = hashMapOf()
    /**
     * Per-did JSON holding ip and port, written out as one snapshot by saveDeviceCache.
     */
    private val deviceInfoCache: MutableMap<String?, JSONObject> = hashMapOf()

    /**
     * Runs entirely under lock, in this order: register the node, reconcile the address cache,
     * then update the refresh state.
     */
    private fun processPacket(port: Int, did: String, hostAddress: String, json: JSONObject) {
        synchronized(lock) {
            getOrAddNodeLocked(port, did, hostAddress)
            val ip = if (deviceInfoCache.containsKey(did)) {
                deviceInfoCache[did] ?: JSONObject()
            } else {
                JSONObject()
            }
            // A missing ip stays null and a missing port stays -1, so an empty cache entry never
            // matches and is always rewritten.
            var cachedIp: String? = null
            if (ip.has("ip")) {
                cachedIp = ip.optString("ip")
            }
            var cachedPort = -1
            if (ip.has("port")) {
                cachedPort = ip.optInt("port")
            }
            // For example, with a cached entry of host H on port 8000 and a frame from H on port
            // 8001, the ports differ. The entry is replaced with the indexed node's nodeId and
            // protocol, and the whole cache is saved.
            if (cachedIp != hostAddress || cachedPort != port) {
                // 缓存不匹配，从 nodesByDid 重新获取最新节点信息并更新缓存
                val node2 = nodesByDid[did]
                if (node2 != null) {
                    val newInfo = JSONObject().put("ip", node2.nodeId).put("port", node2.protocol)
                    deviceInfoCache[did] = newInfo
                } else {
                    deviceInfoCache[did] = JSONObject()
                    requestDeviceInfo(did)
                }
                saveDeviceCache()
            }

            // The device counts as online only when wifiConnect.status is exactly 2. A missing
            // wifiConnect object counts as offline.
            val online = json.optJSONObject("wifiConnect")?.optInt("status")==2
            Kdebugln("设备在线:${did}:${if(online) "Yes" else "Offline"}")

            if (online) {
                // An online frame ends any refresh and marks the did known. A did that is already
                // known and not refreshing is left unchanged.
                if (refreshingDids.contains(did) || !knownDids.contains(did)) {
                    knownDids.add(did)
                    refreshingDids.remove(did)
                }
            } else {
                // While a did is refreshing, each offline frame reports the host with the
                // KEY_LOGIN_FAILED_IN_STATAS suffix. The did stays in refreshingDids, so the next
                // offline frame reports again.
                if (refreshingDids.contains(did)) {
                    onDeviceUpdated?.invoke(
                        LanDevice(
                            did,
                            "${hostAddress}$KEY_LOGIN_FAILED_IN_STATAS"
                        )
                    )
                } else if (!knownDids.contains(did) && !pendingRequests.containsKey(did)) {
                    // For an unknown did, this entry limits offline-triggered info requests to
                    // one.
                    pendingRequests[did] = Any()
                    requestDeviceInfo(did)
                }
            }
        }
    }
    /**
     * 获取或创建设备节点，并更新 did 索引与地址缓存
     */
    fun getOrAddNodeLocked(port:Int, did: String?, hostAddress: String): DeviceNode {
        // 以 ip:port 作为节点 Key
        val key = "$hostAddress:$port"
        // getOrPut creates a node only for a new host:port key. The node callback puts it back
        // under the same key only when that key is absent.
        val node = nodesByAddress.getOrPut(key){ DeviceNode(hostAddress,object :DeviceNode.NodeCallback{
            override fun onWorkerDiscovered(deviceNode: DeviceNode?) {
                nodesByAddress.putIfAbsent(key,deviceNode!!)
            }
        },port) }

        // 建立 did 索引 (用于 refreshDevice)
        val existingNode = nodesByDid[did]
        var isSame = false
        
        if (existingNode != null) {
            if (existingNode.nodeId == hostAddress) {
                isSame = true
            } 
        }
        
        // The did index is rebound only when the existing node's nodeId differs from the reported
        // host. A did reported from the same host on another port therefore keeps its earlier
        // node.
        if (!isSame) {
            nodesByDid[did] = node
        }

        // 已缓存的设备：地址与当前地址不一致时更新缓存
        if (deviceInfoCache.containsKey(did)) {
            // This reconciliation runs only for dids that already have a cache entry. Dids without
            // one are left for processPacket to handle.
            val json = deviceInfoCache[did] ?: JSONObject()
            var cachedIp: String? = null
            if (json.has("ip")) {
                cachedIp = json.optString("ip")
            }
            var cachedPort = -1
            if (json.has("port")) {
                cachedPort = json.optInt("port")
            }

            if (cachedIp != hostAddress || cachedPort != port) {
                val targetNode = nodesByDid[did]
                if (targetNode != null) {
                    val newJson = JSONObject()
                        .put("ip", targetNode.nodeId)
                        .put("port", targetNode.protocol)
                    deviceInfoCache[did] = newJson
                } else {
                    deviceInfoCache[did] = JSONObject()
                    requestDeviceInfo(did)
                }
                saveDeviceCache()
            }
        }
        return node
    }

    /**
     * Rewrites the whole cache as one JSON object keyed by did and stores it under deviceCacheKey,
     * replacing the previous snapshot. It takes no lock itself, and every caller here already
     * holds lock.
     */
    fun saveDeviceCache() {
        val jsonObject = JSONObject()
        for ((did, json) in deviceInfoCache) {
            jsonObject.put(did, json)
        }
        val jsonString = jsonObject.toString()
        SpUtils.putValue(null, deviceCacheKey, jsonString)
    }


    /**
     * Removing a did with no cache entry does nothing and skips the save. Node indexes and the
     * known and refreshing sets are left untouched.
     */
    fun forgetDevice(did: String) {
        synchronized(lock) {
            if (deviceInfoCache.containsKey(did)) {
                deviceInfoCache.remove(did)
                saveDeviceCache()
            }
        }
    }

    /**
     * Builds a getDeviceInfo event for the did and applies sign() before serializing. The text is
     * then UTF-8 encoded and given a length prefix.
     */
    fun requestDeviceInfo(did: String?) {
        val json = JSONObject()
            .put("event", "getDeviceInfo")
            .put("did", did)
        json.sign()
        var finalJson = json.toString()
        val byte2 = finalJson.toByteArray(Charsets.UTF_8)
        val finalData = byte2.withLengthPrefix()
        // The length-prefixed bytes are queued as a socket write on socketServer.readExecutor.
        socketServer.readExecutor.execute(CallbackRunnable(CallbackRunnable.HEARTBEAT_SOCKET_WRITE, socketServer, finalData))
    }

    /**
     * The info request is queued first. A wakeup then goes to the did's indexed node if one
     * exists. The did is marked refreshing even without a node, so the next frame for it decides
     * the outcome.
     */
    fun refreshDevice(did: String) {
        synchronized(lock) {
            requestDeviceInfo(did) // 优先请求服务器更新最新地址
            val node = nodesByDid[did]
            if (node != null) {
                node.sendWakeup(did)
            }
            refreshingDids.add(did)
        }
    }
}
