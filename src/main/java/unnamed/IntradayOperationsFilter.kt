/*
 * A filter option that pairs an id with its display label; two filters are equal only when both
 * the id and the label match.
 */
package unnamed

public class IntradayOperationsFilter public constructor(
  public val id: String,
  public val label: String
) {

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is IntradayOperationsFilter) {
      return false
    }

    if (id != other.id) return false
    if (label != other.label) return false

    return true
  }

  /**
   * Mixes the id and then the label with multiplier 31, consistent with equals.
   */
  public override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + label.hashCode()
    return result
  }

  public override fun toString(): String {
    return "IntradayOperationsFilter(id=$id, label=$label)"
  }
}
