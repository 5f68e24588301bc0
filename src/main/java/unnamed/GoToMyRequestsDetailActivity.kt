/*
 * Download event naming one request; two events are equal exactly when their myRequestId strings
 * are equal.
 */
package unnamed

data class GoToMyRequestsDetailActivity(val myRequestId: String): DownloadEvent{
override fun equals(other: Any?): Boolean {
  if (this === other) return true
  if (other !is GoToMyRequestsDetailActivity) return false

  if (this.myRequestId != other.myRequestId) return false

  return true
}

override fun hashCode(): Int {
  return myRequestId.hashCode()
}
}
