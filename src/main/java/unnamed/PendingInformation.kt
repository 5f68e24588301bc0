/*
 * Holds an optional pending email count, which defaults to null.
 */
package unnamed

data class PendingInformation(
  val pendingEmailNumber: Int? = null
)
