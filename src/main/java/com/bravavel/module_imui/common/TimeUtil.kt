/*
 * Turns a millisecond timestamp into a chat-list label measured against the device's current day,
 * using its default time zone and locale. getTimeShowString compares the calendar year and
 * day-of-year of now, of yesterday and of the given time, then formats with the pattern chosen by
 * the first case that matches.
 */
package com.bravavel.module_imui.common

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeUtil {

    /**
     * "HH:mm" today, "昨天 HH:mm" yesterday, "MM-dd" this year and "yyyy-MM-dd" before. With withTime
     * true the dates also carry " HH:mm".
     */
    fun getTimeShowString(time: Long, withTime: Boolean): String {
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { timeInMillis = time }
        // Rolling back one day crosses year boundaries: on 1 January, yesterday is 31 December of
        // the previous year, and sameDay checks both fields.
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }
        val hourMinute = format("HH:mm", time)
        val timeSuffix = if (withTime) " $hourMinute" else ""
        return when {
            sameDay(now, then) -> hourMinute
            sameDay(yesterday, then) -> "昨天 $hourMinute"
            now.get(Calendar.YEAR) == then.get(Calendar.YEAR) -> format("MM-dd", time) + timeSuffix
            else -> format("yyyy-MM-dd", time) + timeSuffix
        }
    }

    /**
     * These are calendar days, not 24-hour spans: 23:59 yesterday and 00:01 today count as
     * different days.
     */
    private fun sameDay(a: Calendar, b: Calendar): Boolean {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }

    private fun format(pattern: String, time: Long): String {
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))
    }
}
