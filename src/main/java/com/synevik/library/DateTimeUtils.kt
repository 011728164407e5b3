package com.synevik.library

import android.text.format.DateUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Dates and times as the SDK shows and sends them. Times of day follow the device's 12/24-hour
 * setting given to setUse24HourFormat.
 */
object DateTimeUtils {

    /**
     * Times use 24 hours until setUse24HourFormat says otherwise.
     */
    private var use24HourFormat = true

    @JvmStatic
    fun setUse24HourFormat(use24Hours: Boolean) {
        use24HourFormat = use24Hours
    }

    @JvmStatic
    fun now(): Long = System.currentTimeMillis()

    /** The time as the server takes it: "yyyy-MM-dd HH:mm:ss" in the device's time zone. */
    @JvmStatic
    fun formatTimestamp(time: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(time))

    @JvmStatic
    fun formatDate(time: Long): String = format("d MMMM yyyy", time)

    @JvmStatic
    fun formatDetailedStrDate(time: Long): String = format("EEE, d MMM yyyy", time)

    /**
     * For example, 14:05 shows as "14:05", or as "2:05 PM" in an English locale.
     */
    @JvmStatic
    fun formatTime(time: Long): String = format(if (use24HourFormat) "HH:mm" else "h:mm a", time)

    @JvmStatic
    fun isToday(time: Long): Boolean = DateUtils.isToday(time)

    /**
     * A time from yesterday plus one day falls today; for example, 23:00 yesterday becomes 23:00
     * today.
     */
    @JvmStatic
    fun isYesterday(time: Long): Boolean = DateUtils.isToday(time + DateUtils.DAY_IN_MILLIS)

    /** False when either time is missing. */
    @JvmStatic
    fun isSameDay(currentTime: Long?, compareWithTime: Long?): Boolean {
        if (currentTime == null || compareWithTime == null) return false
        // Both calendars use the device's default time zone.
        val current = Calendar.getInstance().apply { timeInMillis = currentTime }
        val other = Calendar.getInstance().apply { timeInMillis = compareWithTime }
        // The year is compared as well, because a day-of-year number repeats every year.
        return current.get(Calendar.YEAR) == other.get(Calendar.YEAR) &&
            current.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR)
    }

    /** Milliseconds of the text in the pattern, or null for no text or text that does not fit. */
    @JvmStatic
    fun parseTimestamp(text: String?, pattern: String): Long? {
        text ?: return null
        return try {
            // Parsing follows the device locale, so text with month or day names must be in the
            // device's language.
            SimpleDateFormat(pattern, Locale.getDefault()).parse(text)?.time
        } catch (e: ParseException) {
            null
        }
    }

    fun formatDate(time: Long, pattern: String): String = format(pattern, time)

    /**
     * A new SimpleDateFormat is made on each call, because that class is not thread-safe and so
     * cannot be shared.
     */
    private fun format(pattern: String, time: Long): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))
}
