package ipcamera.util

import java.util.concurrent.CompletableFuture

/**
 * Waits for the next answer of command [cmd] (by default a TF-card file list) while it is in
 * CameraV2Manager.commandWaiters.
 */
class CommandWaiter(
    val future: CompletableFuture<Map<String, String>>,
    val cmd: Int = CameraV2Manager.RECORD_LIST_CMD
)
