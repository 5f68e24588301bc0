/*
 * Turns a LocalDate into a label: the today string, a plural day count for dates that DateManager
 * places within 10 days, or a default label.
 */
package unnamed

import android.content.Context

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

import java.time.LocalDate

object DateLabelFormatter {

    fun format(
        date: LocalDate,
        context: Context,
    ): String = with(DateManager()) {
        when {
            date.isToday() -> messageOf(R.string.date_label_today).resolveToString(context)
            // This is checked only after today. daysUntil(date) is both the plural quantity and
            // the format argument, so 3 days picks and fills the form for 3.
            this@with.isWithinDays(date, 10) -> {
                context.resources.getQuantityString(
                    R.plurals.date_withdrawal_date_in_approx_within_days,
                    daysUntil(date).toInt(),
                    daysUntil(date).toInt(),
                )
            }
            else -> messageOf(R.string.date_label_default).resolveToString(context)
        }
    }
}
