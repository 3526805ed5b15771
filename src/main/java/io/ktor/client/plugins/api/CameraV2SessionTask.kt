package io.ktor.client.plugins.api

import ipcamera.util.CameraV2Manager

/**
 * The CameraV2 session tasks that the camera screens queue on CameraV2Manager's worker thread,
 * chosen by [kind]: 10 to 13 close the session (the play screen in defend mode, stopped or
 * closed), 14 keeps a sleeping camera's session awake while it plays, 15 restores the camera's
 * factory settings and 16 formats its TF card.
 */
class CameraV2SessionTask(@JvmField val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            10, 11, 12, 13 -> CameraV2Manager.logout()
            14 -> CameraV2Manager.sendCgi("get_status.cgi?")
            15 -> CameraV2Manager.sendCgi("restore_factory.cgi?")
            16 -> CameraV2Manager.sendCgi("set_formatsd.cgi?")
            else -> throw IllegalArgumentException("CameraV2SessionTask kind $kind")
        }
        return Unit
    }
}
