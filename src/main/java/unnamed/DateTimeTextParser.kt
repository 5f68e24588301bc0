package unnamed

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Reads the dates the services send: an ISO date-time with an offset ("+01:00" or "+0100", shown
 * in the device's zone), without one, or a date alone (at midnight). Null when the text is null,
 * empty or in none of these forms.
 */
object DateTimeTextParser {

    private val offsetWithoutColon = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[.SSS]Z")

    fun parse(text: String?): LocalDateTime? {
        if (text.isNullOrBlank()) return null
        return runCatching { OffsetDateTime.parse(text).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime() }
            .recoverCatching { OffsetDateTime.parse(text, offsetWithoutColon).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime() }
            .recoverCatching { LocalDateTime.parse(text) }
            .recoverCatching { LocalDate.parse(text).atStartOfDay() }
            .getOrNull()
    }

    fun parseDateTime(text: String?): LocalDateTime? = parse(text)

    fun toLocalDateTime(text: String?): LocalDateTime? = parse(text)
}
