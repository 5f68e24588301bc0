/*
 * Holds a day's type with optional opening and closing times, formatted as one range joined by an
 * em dash.
 */
package unnamed

data class OptimalOpenDaysItem(val dayType: OptimalDayType? = null, val openingTime: String? = null, val closingTime: String? = null) {

    /**
     * Null times become empty strings before formatting.
     */
    fun formatOpeningHours(): String = StringBuilder()
        .append(TimeFormatter.formatTime(openingTime.orEmpty()))
        .append(" \u2014 ")
        .append(TimeFormatter.formatTime(closingTime.orEmpty()))
        .toString()

    companion object
}
