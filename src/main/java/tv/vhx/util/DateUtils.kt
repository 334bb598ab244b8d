package tv.vhx.util

/**
 * Date helpers for values the stores send.
 */
object DateUtils {

    /**
     * Only date parts are matched, and the whole string must match: "PT5H" and "P1DT2H" give 0.
     */
    private val periodRegex = Regex("^P(?:(\\d+)Y)?(?:(\\d+)M)?(?:(\\d+)W)?(?:(\\d+)D)?$")

    /**
     * Days in an ISO-8601 period such as "P7D", "P1W" or "P1M" (a month counts 30 days, a year
     * 365). An empty or unreadable period gives 0.
     */
    fun getNumberOfDays(period: String): Int {
        val match = periodRegex.find(period) ?: return 0
        // A missing part is an empty group, so toIntOrNull turns it into 0. "P" alone gives 0.
        val (years, months, weeks, days) = match.destructured
        // For example, "P1Y2M1W3D" gives 365 + 60 + 7 + 3 = 435.
        return (years.toIntOrNull() ?: 0) * 365 +
            (months.toIntOrNull() ?: 0) * 30 +
            (weeks.toIntOrNull() ?: 0) * 7 +
            (days.toIntOrNull() ?: 0)
    }
}
