/*
 * Holds two required dates, dateMin and dateMax, and two nullable ones, dateFrom and dateTo.
 */
package unnamed

import java.time.LocalDate

data class PeriodData(
    val dateMin: LocalDate, val dateMax: LocalDate, val dateFrom: LocalDate?, val dateTo: LocalDate?
)
