/*
 * Holds creation and activation times plus a delay; toString prints the three fields under the
 * label SecurPassFinalize.
 */
package unnamed

import java.time.LocalDateTime

data class SecurPassActivationSchedule(
    val creationDate: LocalDateTime,
    val activationDate: LocalDateTime,
    val delay: Int
) {

    override fun toString(): String = "SecurPassFinalize(" +
            "creationDate=$creationDate, " +
            "activationDate=$activationDate, " +
            "delay=$delay)"

}
