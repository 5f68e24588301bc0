package unnamed

import java.text.Normalizer
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

private val DISPLAY_DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.FRANCE)

/** A date as the account screens show it, e.g. 05/03/2024. */
fun formatDate(date: LocalDate): String = date.format(DISPLAY_DATE)

/** The same, called on the date. */
@JvmName("formatDateOf")
fun LocalDate.formatDate(): String = formatDate(this)

/** Lower case with the accents dropped, e.g. "ÉPARGNE" gives "epargne". */
fun String.toAsciiLowercase(): String =
    Normalizer.normalize(this, Normalizer.Form.NFD).replace(Regex("\\p{Mn}+"), "").lowercase(Locale.ROOT)
