package com.belnevio.sports

import java.util.Calendar
import java.util.Date

/**
 * Calendar helpers for the record filters.
 */
object DateUtil {

    /** The month of the date, 1..12. */
    fun getMonth(date: Date): Int = calendar(date).get(Calendar.MONTH) + 1

    /** The day of the month of the date. */
    fun getDay(date: Date): Int = calendar(date).get(Calendar.DAY_OF_MONTH)

    /** The last day of the month as "year-month-day", e.g. 2024-2 gives "2024-2-29". */
    fun getMonthEndDate(year: Int, month: Int): String {
        val c = Calendar.getInstance()
        c.clear()
        c.set(year, month - 1, 1)
        return year.toString() + "-" + month + "-" + c.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    private fun calendar(date: Date): Calendar {
        val c = Calendar.getInstance()
        c.time = date
        return c
    }

    /** Today as "yyyy-MM-dd". */
    @JvmStatic
    fun getCurrentDate(): String = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(Date())

    /** The day of the date as "yyyy-MM-dd". */
    @JvmStatic
    fun format(date: Date): String = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(date)
}
