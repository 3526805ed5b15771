/*
 * Pairs a did and paramType with a result code, each mutable and null by default.
 */
package app.camera.device

data class SystemParamsResult(
    var did: String? = null,
    var paramType: Int? = null,
    var result: Int? = null
)
