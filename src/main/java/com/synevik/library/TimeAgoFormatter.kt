package com.synevik.library

import android.content.Context
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Converts date-time data into a human-readable format (e.g., 30M).
 */
class TimeAgoFormatter {

    private val fullDateFormat = SimpleDateFormat("dd/M/yyyy HH:mm:ss", Locale.ENGLISH)
    private val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
    private val timeFormat: DateFormat = SimpleDateFormat("H:mm aa", Locale.ENGLISH)
    /**
     * Elapsed time is measured against the moment this formatter was created, not the call time.
     * An instance kept for long reports ages that are too small.
     */
    private val now = Date()
    private val formattedNow = fullDateFormat.format(Date())
    private var context: Context? = null

    /**
     * Specifies in which application context the class should be used.
     * The function should be used only if the application strings should be used,
     * otherwise they are formed directly.
     *
     * @param context application [Context].
     */
    fun withContext(context: Context?): TimeAgoFormatter {
        this.context = context
        return this
    }

    /**
     * The main function used to format from date to, for example, 5M ago.
     * If [context] is not specified, the function returns e.g. 5H.
     *
     * @param startDate [Date] object with date
     * @return [String] e.g. 5M ago or 5D
     */
    fun formatTimeAgo(startDate: Date): String {
        // Elapsed time in milliseconds.
        val elapsed = now.time - startDate.time

        // The returns inside let leave the function, so the run branch executes only when context
        // is null.
        return context?.let { ctx ->
            return when {
                // A startDate in the future gives a negative elapsed value, which lands here as
                // just now.
                elapsed < MINUTE -> ctx.getString(R.string.hc_time_just_now)
                elapsed < 2 * MINUTE -> "1" + ctx.getString(R.string.minutes_ago)
                // Integer division truncates, so 49 min 59 s gives 49.
                elapsed < 50 * MINUTE -> "${elapsed / MINUTE}" + ctx.getString(R.string.minutes_ago)
                // Everything from 50 to 89 minutes is shown as one hour.
                elapsed < 90 * MINUTE -> "1" + ctx.getString(R.string.hours_ago)
                // 150 minutes gives 2 hours, because the fraction is dropped.
                elapsed < 24 * HOUR -> "${elapsed / HOUR}" + ctx.getString(R.string.hours_ago)
                elapsed < 48 * HOUR -> "1" + ctx.getString(R.string.days_ago)
                elapsed < 7 * DAY -> "${elapsed / DAY}" + ctx.getString(R.string.days_ago)
                elapsed < 2 * WEEK -> "1" + ctx.getString(R.string.weeks_ago)
                // 3.5 weeks is 24.5 days. 14 to 24.5 days shows 2 or 3 weeks; anything older falls
                // through to the dd/MM/yyyy date.
                elapsed < 3.5 * WEEK -> "${elapsed / WEEK}" + ctx.getString(R.string.weeks_ago)
                else -> dateFormat.format(startDate)
            }
        } ?: run {
            return when {
                elapsed < MINUTE -> "NOW"
                elapsed < 2 * MINUTE -> "1M"
                elapsed < 50 * MINUTE -> "${elapsed / MINUTE}M"
                elapsed < 90 * MINUTE -> "1H"
                elapsed < 24 * HOUR -> "${elapsed / HOUR}H"
                elapsed < 48 * HOUR -> "1D"
                elapsed < 7 * DAY -> "${elapsed / DAY}D"
                elapsed < 2 * WEEK -> "${elapsed / WEEK}W"
                elapsed < 3.5 * WEEK -> "${elapsed / WEEK}W"
                else -> dateFormat.format(startDate)
            }
        }
    }

    companion object {
        private const val SECOND = 1000L
        private const val MINUTE = SECOND * 60
        private const val HOUR = MINUTE * 60
        private const val DAY = HOUR * 24
        private const val WEEK = DAY * 7
        private const val MONTH = WEEK * 4
    }
}
