package unnamed

import java.time.LocalDate

/**
 * Error code and due date may be null; count always has a value.
 */
interface ErrorState {

    val error: Int?

    val dueDate: LocalDate?

    val count: Int
}
