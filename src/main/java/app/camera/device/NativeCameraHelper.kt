package app.camera.device

import android.content.Context
import com.utils.SpUtils
import ipcamera.BridgeService
import vstc2.nativecaller.NativeCaller

/**
 * The app's calls into the P2P camera SDK (vstc2.nativecaller.NativeCaller) that take more than
 * one native call: registering for the SDK's callbacks, connecting with a password, the admin
 * password, PTZ and resolution. Every session logs in as "admin"; a camera fresh from the factory
 * has the password "888888".
 */
object NativeCameraHelper {
    const val DEFAULT_PASSWORD = "888888"
    private const val USER = "admin"

    /** camera_control parameter of the stream resolution (values 1, 2 and 100). */
    private const val RESOLUTION_PARAM = 16

    @JvmField
    val instance: NativeCameraHelper = this

    /** Hands the SDK's callbacks to [BridgeService]; called before a screen talks to the SDK. */
    @JvmStatic
    fun initNativeLibrary(context: Context) {
        NativeCaller.SetCallback(BridgeService)
    }

    /** Opens the P2P session; its states arrive as MsgNotify events. A null DID does nothing. */
    @JvmStatic
    fun connectDevice(did: String?, password: String?) {
        if (did.isNullOrEmpty()) return
        NativeCaller.StartPPPP(did, USER, password ?: DEFAULT_PASSWORD)
    }

    @JvmStatic
    fun connectWithDefaultPassword(did: String?) {
        connectDevice(did, DEFAULT_PASSWORD)
    }

    /** Closes the session of did and opens it again with its saved password, or the default. */
    @JvmStatic
    fun reconnect(did: String?) {
        if (did.isNullOrEmpty()) return
        NativeCaller.StopPPPP(did)
        val saved = SpUtils.getString2(null, "CameraPwd$did")
        connectDevice(did, if (saved.isNullOrEmpty()) DEFAULT_PASSWORD else saved)
    }

    /**
     * Has the camera send its alarms to the SDK's push server (its factory parameters), logged in
     * with [password], the one the camera has now.
     */
    @JvmStatic
    fun setFactoryParams(did: String?, password: String) {
        NativeCaller.PPPPSetFactoryParam(did, USER, password)
    }

    /** Gives the admin user the new [password]; it takes effect when the camera restarts. */
    @JvmStatic
    fun setUserSettings(did: String?, password: String) {
        NativeCaller.PPPPUserSetting(did, "", "", "", "", USER, password)
    }

    /** Sets the stream resolution: 1, 2 or 100. */
    @JvmStatic
    fun sendControlCommand(value: Int, did: String?) {
        NativeCaller.PPPPCameraControl(did, RESOLUTION_PARAM, value)
    }

    /**
     * Starts a PTZ move in one direction (0 up, 2 down, 4 left, 6 right); PPPPPTZControl with the
     * next odd code stops it.
     */
    @JvmStatic
    fun sendDecoderControl(did: String?, command: Int, password: String) {
        NativeCaller.TransferMessage(
            did,
            "decoder_control.cgi?command=$command&onestep=0&loginuse=$USER&loginpas=$password&",
            1
        )
    }
}
