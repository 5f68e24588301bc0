/*
 * Four states of a request: created, finished, cancelled or unknown.
 */
package unnamed

enum class RequestStatus {
  CREATED,
  FINISHED,
  CANCELLED,
  UNKNOWN,
}
