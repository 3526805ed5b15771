package com.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Dates and times as the app shows them: millisecond times and Dates in a pattern, day
 * comparisons, and the "HH:mm" ranges of scenes and do-not-disturb periods.
 */
object DateUtils {
    const val DEFAULT_PATTERN = "yyyy-MM-dd HH:mm"

    /** [millis] in [pattern] (an empty pattern is [DEFAULT_PATTERN]). */
    @JvmStatic fun format(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern.ifEmpty { DEFAULT_PATTERN }, Locale.getDefault()).format(Date(millis))

    @JvmStatic fun format(pattern: String, date: Date?): String = if (date == null) "" else format(date.time, pattern)
    @JvmStatic fun formatDate(millis: Long, pattern: String) = format(millis, pattern)
    @JvmStatic fun formatDate(pattern: String, date: Date?) = format(pattern, date)
    @JvmStatic fun formatDate(millis: Long) = format(millis, DEFAULT_PATTERN)
    @JvmStatic fun formatTime(millis: Long, pattern: String) = format(millis, pattern)
    @JvmStatic fun formatTime(millis: Long) = format(millis, DEFAULT_PATTERN)
    @JvmStatic fun formatDateTime(millis: Long) = format(millis, DEFAULT_PATTERN)
    @JvmStatic fun getDateYmd(pattern: String, date: Date?) = format(pattern, date)
    @JvmStatic fun getHHMMssTime(millis: Long, pattern: String) = format(millis, pattern)
    @JvmStatic fun getMMssMin(millis: Long, pattern: String) = format(millis, pattern)

    /** A chat message's time: "HH:mm" today, "MM-dd HH:mm" this year, else the whole date. */
    @JvmStatic fun formatChatTime(millis: Long): String {
        val now = Calendar.getInstance().apply { timeInMillis = zhy.iot.getServerTimeMillis() }
        val then = Calendar.getInstance().apply { timeInMillis = millis }
        return when {
            isSameDay(now.timeInMillis, millis) -> format(millis, "HH:mm")
            now.get(Calendar.YEAR) == then.get(Calendar.YEAR) -> format(millis, "MM-dd HH:mm")
            else -> format(millis, DEFAULT_PATTERN)
        }
    }

    @JvmStatic fun isSameDay(first: Long, second: Long) = format(first, "yyyyMMdd") == format(second, "yyyyMMdd")

    /**
     * Whether [time] ("HH:mm") lies in the period from [start] to [end], the start included and
     * the end not; a period whose end is not after its start runs over midnight.
     */
    @JvmStatic fun isInRange(time: String?, start: String?, end: String?): Boolean {
        if (time == null || start == null || end == null) return false
        return if (start < end) time >= start && time < end else time >= start || time < end
    }

    /** A period as "start-end". */
    @JvmStatic fun formatRange(start: String?, end: String?) = "$start-$end"
    @JvmStatic fun formatTimeRange(start: String?, end: String?) = formatRange(start, end)
    @JvmStatic fun formatDateRange(start: String?, end: String?) = formatRange(start, end)
    @JvmStatic fun timeFormat(start: String?, end: String?) = formatRange(start, end)
}

fun formatTime(millis: Long, pattern: String) = DateUtils.format(millis, pattern)

fun formatDate(millis: Long, pattern: String) = DateUtils.format(millis, pattern)

fun Long.convertDateTime(pattern: String) = DateUtils.format(this, pattern)
