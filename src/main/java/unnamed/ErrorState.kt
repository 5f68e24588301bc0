package unnamed

import java.time.LocalDate

/**
 * A date field row: its date, its hint text id and an error text id (null when there is none).
 */
interface ErrorState {

    val error: Int?

    val date: LocalDate

    val hint: Int
}
