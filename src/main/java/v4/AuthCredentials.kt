package v4

/**
 * Values the app was built with: the user name and password its web views answer an HTTP auth
 * request with, and the camera IDs the camera settings screens start from before a device is
 * loaded. None is known here, so each is empty.
 */
object AuthCredentials {
    const val username = ""
    const val password = ""
    const val defaultMac = ""
    const val cameraUid = ""
}
