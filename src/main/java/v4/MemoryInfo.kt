package v4

/**
 * The phone's total memory in GB, read once from /proc/meminfo by the playback screen (0 until
 * then).
 */
object MemoryInfo {
    @Volatile
    var totalMemoryGb = 0f
}
