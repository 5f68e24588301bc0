package unnamed

import timber.log.Timber
import java.time.DateTimeException
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

/**
 * The [DateTimeFormatter] uses the FRANCE locale
 *
 * For example, full would be: `dimanche 21 juillet 2019`
 */
internal fun LocalDate.formatLocalDate(format: FormatStyle): String? =
    try {
        format(DateTimeFormatter.ofLocalizedDate(format).withLocale(Locale.FRANCE))
    } catch (ex: DateTimeException) {
        // A formatting failure is logged and returned as null, so callers must handle null.
        Timber.e(ex)
        null
    }
