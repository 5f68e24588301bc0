package unnamed

import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Date reading for back-end fields: the callers check the text first, so a missing one fails here.
 */
object ListUtils {
    fun parseDate(text: CharSequence?, formatter: DateTimeFormatter): LocalDate = LocalDate.parse(text, formatter)
}
