package unnamed

import android.content.Context
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Formats the dates shown on the home loan timelines (deadlines, creation date), e.g. 05/03/2024,
 * in the device's language.
 */
class HomeLoanTimeLineHelper(private val context: Context) {

    fun formatDate(date: LocalDate): String? =
        date.format(DateTimeFormatter.ofPattern("dd/MM/yyyy", context.resources.configuration.locales[0]))
}
