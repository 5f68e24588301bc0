/*
 * Four timing states; only their names and declaration order are defined.
 */
package unnamed

enum class ExecutionTiming {
  IGNORED,
  SCHEDULED,
  DEFERRED,
  IMMINENT
}
