/*
 * Pairs a record filename and size with paging counters and bEnd, all nullable and null by
 * default.
 */
package app.camera.device

data class RecordFileSearchResult(
    var did: String? = null,
    var filename: String? = null,
    var size: Int? = null,
    var recordcount: Int? = null,
    var pagecount: Int? = null,
    var pageindex: Int? = null,
    var pagesize: Int? = null,
    var bEnd: Int? = null
)
