/*
 * Cache key equal to another only when id and page both match; a null page hashes as 0, so keys
 * with the same id but different pages stay distinct.
 */
package unnamed

class UpcomingTransactionListKey(
  private val id: Any,
  private val page: Int?
) : DefaultCacheKey {

  override fun toString(): String = "UpcomingTransactionListKey(id=$id, page=$page)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UpcomingTransactionListKey) return false

    if (id != other.id) return false
    if (page != other.page) return false

    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + (page?.hashCode() ?: 0)
    return result
  }
}
