package unnamed

import java.time.LocalDate

/**
 * Error code and date may be null; the hint (a string id) always has a value.
 */
interface ErrorState {

    val error: Int?

    val date: LocalDate?

    val hint: Int
}
