/*
 * Holds one search result as read-only, nullable fields; the generated equals compares all seven.
 */
package app.camera.device

data class SearchResultParams(
    val sysVer: String?,
    val appVer: String?,
    val strMac: String?,
    val strName: String?,
    val strDeviceID: String?,
    val strIpAddr: String?,
    val port: Int?
)
