package ipcamera.util

import android.content.Context
import android.util.Log
import android.view.Surface
import com.lorbevex.AppPlayerApi
import com.utils.SpUtils
import java.io.File
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

/**
 * The one session of the second camera family (the CameraV2 screens): it logs in to a camera by
 * its UID through the native client (MyJniLib), sends CGI commands and reads their answers (lists
 * of `var key=value;` that arrive through the native callback), and creates the players
 * (com.lorbevex.AppPlayerApi) that show the live stream and TF-card recordings. Every call that
 * waits on the camera runs on its single worker thread, through [execute] or [post].
 */
object CameraV2Manager {
    private const val TAG = "CameraV2"

    /** Command number of a TF-card file list answer. */
    const val RECORD_LIST_CMD = 24583

    private val worker: ExecutorService = Executors.newSingleThreadExecutor { r ->
        Thread(r, "CameraV2").apply { isDaemon = true }
    }

    /** The open session (0 when logged out) and the UID it belongs to. */
    @JvmField
    @Volatile
    var sessionHandle = 0L

    @Volatile
    private var sessionUid: String? = null

    @JvmField
    @Volatile
    var sdkInitialized = false

    private var cacheDir: File? = null

    /** Players by texture id. */
    @JvmField
    val players: MutableMap<Long, Long> = ConcurrentHashMap()

    @JvmField
    val textureIdCounter = AtomicLong(1)

    /** Source type of a TF-card recording for AppPlayerApi.setPlayerSource. */
    @JvmField
    val playerSource = AppPlayerApi.AppPlayerSourceType.AppPlayerCardSource.ordinal

    private val liveSource = AppPlayerApi.AppPlayerSourceType.AppPlayerLiveSource.ordinal

    /** The player that the session's stream is shown in. */
    @Volatile
    private var activeHandle = 0L

    /** The play screen's current video session, cleared by the screen that set it. */
    @Volatile
    var activeSession: Any? = null

    /** Told of every answer, with its command number. */
    @Volatile
    var commandListener: ((Int, Map<String, String>) -> Unit)? = null

    /** Each waits for the next TF-card file list answer. */
    @JvmField
    val commandWaiters: MutableList<FutureHolder> = CopyOnWriteArrayList()

    private class Pending(val accept: ((Any?) -> Any?)?, val future: CompletableFuture<Map<String, String>>)

    private val pending: MutableList<Pending> = CopyOnWriteArrayList()

    /** Readies the native player (its cache directory) and the answer callback; idempotent. */
    @JvmStatic
    fun initialize(context: Context) {
        if (sdkInitialized) return
        MyJniLib.SetCommandCallback { _, cmd, text -> onAnswer(cmd, text) }
        val dir = File(context.cacheDir, "camera_player")
        dir.mkdirs()
        cacheDir = dir
        try {
            AppPlayerApi.initCacheDir(dir)
            sdkInitialized = true
        } catch (e: Throwable) {
            // The player library is not on this device: live view and playback stay off.
            log("player init: $e")
        }
    }

    @JvmStatic
    fun execute(task: Runnable) {
        worker.execute(task)
    }

    @JvmStatic
    fun execute(task: () -> Any?) {
        worker.execute { task() }
    }

    /** Same as [execute]. */
    @JvmStatic
    fun post(task: Runnable) = execute(task)

    @JvmStatic
    fun post(task: () -> Any?) = execute(task)

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }

    /**
     * Opens a session to [uid] with [password], closing one to another camera first, and gives the
     * camera's answer (a refused password is a password error). Runs on the worker thread (it
     * blocks).
     */
    @JvmStatic
    fun login(uid: String?, password: String?): V2LoginResult {
        if (uid.isNullOrEmpty()) return V2LoginResult.failed("no UID")
        if (sessionHandle != 0L && uid == sessionUid) {
            return V2LoginResult(received = true, result = "0")
        }
        logout()
        val handle = MyJniLib.Aitemply2p(uid, password ?: "888888")
        if (handle == 0L) return V2LoginResult.failed("connect failed")
        sessionHandle = handle
        sessionUid = uid
        // The session is open; the camera's first answer tells whether it took the password.
        val answer = sendCommand("get_status.cgi?") ?: return V2LoginResult.failed("no answer").also { logout() }
        val result = V2LoginResult(received = true, result = answer["result"] ?: "0")
        if (!result.isSuccess()) logout()
        return result
    }

    @JvmStatic
    fun logout() {
        val handle = sessionHandle
        sessionHandle = 0L
        sessionUid = null
        if (handle != 0L) MyJniLib.Finish(handle)
    }

    @JvmStatic
    fun isLoggedIn(): Boolean = sessionHandle != 0L

    /** Whether the session is open and usable for a new stream. */
    @JvmStatic
    fun isHandleValid(): Boolean = sessionHandle != 0L

    /** Whether a session to [uid] is open, logging in with its saved password if needed. */
    @JvmStatic
    fun checkConnection(uid: String): Boolean {
        if (sessionHandle != 0L && uid == sessionUid) return true
        return login(uid, SpUtils.getString2(null, "CameraPwd$uid")).isSuccess()
    }

    /** Saves the camera password used for [mac] from now on. */
    @JvmStatic
    fun storePassword(mac: String?, password: String) {
        SpUtils.putValue(null, "CameraPwd$mac", password)
    }

    /** Sends [cgi] without waiting for its answer; false when no session is open. */
    @JvmStatic
    fun sendCgi(cgi: String): Boolean {
        val handle = sessionHandle
        if (handle == 0L) {
            log("sendCgi: not connected")
            return false
        }
        return MyJniLib.SendCgi(handle, cgi)
    }

    /**
     * Sends [cgi] and waits up to [timeout] ms (5 s when 0) for its answer: the first one that
     * [accept] takes (it is given the answer's text), or the first one at all. Null when not
     * connected, not sent or not answered in time.
     */
    @JvmStatic
    @JvmOverloads
    fun sendCommand(cgi: String, timeout: Long = 0L, accept: ((Any?) -> Any?)? = null): Map<String, String>? {
        if (sessionHandle == 0L) return null
        val request = Pending(accept, CompletableFuture())
        pending.add(request)
        try {
            if (!sendCgi(cgi)) return null
            return request.future.get(if (timeout > 0) timeout else 5000L, TimeUnit.MILLISECONDS)
        } catch (e: Exception) {
            log("sendCommand $cgi: $e")
            return null
        } finally {
            pending.remove(request)
        }
    }

    private fun onAnswer(cmd: Int, text: String?) {
        val body = text ?: ""
        val values = parseAnswer(body)
        for (request in pending) {
            val accept = request.accept
            if (accept == null || accept(body) == true) {
                pending.remove(request)
                request.future.complete(values)
                break
            }
        }
        if (cmd == RECORD_LIST_CMD) {
            for (waiter in commandWaiters) waiter.future.complete(values)
        }
        commandListener?.invoke(cmd, values)
    }

    /** `var a=1;\r\nvar b="x";` as a = 1, b = x. */
    @JvmStatic
    fun parseAnswer(text: String): Map<String, String> {
        val values = LinkedHashMap<String, String>()
        for (part in text.split(';', '\n')) {
            val assignment = part.trim().removePrefix("var ").trim()
            val eq = assignment.indexOf('=')
            if (eq <= 0) continue
            values[assignment.substring(0, eq).trim()] = assignment.substring(eq + 1).trim().removeSurrounding("\"")
        }
        return values
    }

    /** Whether the player's cache directory is there and has room. */
    @JvmStatic
    fun isCacheAvailable(): Boolean {
        val dir = cacheDir ?: return false
        return (dir.isDirectory || dir.mkdirs()) && dir.usableSpace > 0
    }

    @JvmStatic
    fun setActiveHandle(handle: Long) {
        activeHandle = handle
    }

    /**
     * Shows the session's live stream on [surface]: a player is created for it and the stream
     * started. Returns the player handle, or 0.
     */
    @JvmStatic
    fun openStream(surface: Surface): Long {
        val connection = sessionHandle
        if (!sdkInitialized || connection == 0L || !isCacheAvailable()) return 0L
        return try {
            val textureId = textureIdCounter.getAndIncrement()
            val handle = AppPlayerApi.createPlayer(textureId, surface, 0, 0, 8000, 0)
            if (handle == 0L) return 0L
            players[textureId] = handle
            if (!AppPlayerApi.setPlayerSource(handle, liveSource, null, null, 0L, longArrayOf(connection)) ||
                !sendCgi("livestream.cgi?streamid=10&substream=1&")
            ) {
                closeStream(handle)
                return 0L
            }
            setActiveHandle(handle)
            AppPlayerApi.start(handle)
            handle
        } catch (e: Throwable) {
            log("openStream: $e")
            0L
        }
    }

    /** Stops and releases a player made by [openStream] or for a recording. */
    @JvmStatic
    fun closeStream(handle: Long) {
        if (handle == 0L) return
        if (activeHandle == handle) {
            activeHandle = 0L
            sendCgi("livestream.cgi?streamid=16&")
        }
        try {
            AppPlayerApi.stop(handle)
            AppPlayerApi.destroy(handle)
        } catch (e: Throwable) {
            log("closeStream: $e")
        }
        players.values.remove(handle)
    }

    /** Starts sending the phone's microphone to the camera through the player [handle]. */
    @JvmStatic
    fun startTalk(handle: Long): Boolean {
        if (handle == 0L || !sdkInitialized) return false
        return try {
            AppPlayerApi.startVoiceRecord(handle, AppPlayerApi.AppPlayerRecordType.AppPlayerRecordADPCM.ordinal)
        } catch (e: Throwable) {
            log("startTalk: $e")
            false
        }
    }

    @JvmStatic
    fun stopTalk(handle: Long): Boolean {
        if (handle == 0L || !sdkInitialized) return false
        return try {
            AppPlayerApi.stopVoiceRecord(handle)
        } catch (e: Throwable) {
            log("stopTalk: $e")
            false
        }
    }
}
