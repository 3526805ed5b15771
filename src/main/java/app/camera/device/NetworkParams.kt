/*
 * Holds network settings for one did as mutable fields; every field is nullable and defaults to
 * null.
 */
package app.camera.device

data class NetworkParams(
    var did: String? = null,
    var ipaddr: String? = null,
    var netmask: String? = null,
    var gateway: String? = null,
    var dns1: String? = null,
    var dns2: String? = null,
    var dhcp: Int? = null,
    var port: Int? = null,
    var rtsport: Int? = null
)
