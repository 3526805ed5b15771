/*
 * Holds three user and password pairs for one did, all null until set.
 */
package app.camera.device

data class CameraUserParams(
    var did: String? = null,
    var user1: String? = null,
    var pwd1: String? = null,
    var user2: String? = null,
    var pwd2: String? = null,
    var user3: String? = null,
    var pwd3: String? = null
)
