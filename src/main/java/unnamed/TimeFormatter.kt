package unnamed

object TimeFormatter {

    /**
     * Formats the hour and minutes of [time] as "HHhmm"; returns "NC" when they cannot be read.
     */
    fun formatTime(time: String): String {
        val formatted = when {
            // An 8-character value such as "14:30:00" is kept whole and later cut to "14h30".
            time.length == 8 -> time
            time.indexOf(":") < 2 -> "NC"
            time.length < 5 -> "NC"
            else -> try {
                time.substring(
                    time.indexOf(":", 2) - 2,
                    time.indexOf(":", 2) + 3
                )
            } catch (e: Exception) {
                "NC"
            }
        }

        return if (formatted.length > 4) {
            formatted.substring(0, 5).replace(":", "h")
        } else {
            formatted
        }
    }
}
