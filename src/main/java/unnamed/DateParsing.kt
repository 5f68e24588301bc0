package unnamed

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime

/**
 * Reads a server date: ISO date-time, with or without offset, or a plain ISO date (at midnight).
 * Anything else, or null, gives null.
 */
object DateParsing {
    fun parse(date: String?): LocalDateTime? {
        if (date.isNullOrEmpty()) return null
        return runCatching { OffsetDateTime.parse(date).toLocalDateTime() }.getOrNull()
            ?: runCatching { LocalDateTime.parse(date) }.getOrNull()
            ?: runCatching { LocalDate.parse(date).atStartOfDay() }.getOrNull()
    }
}
