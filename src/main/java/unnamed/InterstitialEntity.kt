/*
 * Interstitial content made of a title, message, phone and legal mention, each possibly null, with
 * equality, hashing and text form written out by hand.
 */
package unnamed

public class InterstitialEntity public constructor(
  public val title: String?,
  public val message: String?,
  public val phone: String?,
  public val legalMention: String?
) {

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is InterstitialEntity) {
      return false
    }

    if (title != other.title) return false
    if (message != other.message) return false
    if (phone != other.phone) return false
    if (legalMention != other.legalMention) return false

    return true
  }

  /**
   * Each null field contributes 0 before the next multiply by 31, so an entity whose fields are
   * all null hashes to 0, and equal entities hash alike.
   */
  public override fun hashCode(): Int {
    var result = title?.hashCode() ?: 0
    result = 31 * result + (message?.hashCode() ?: 0)
    result = 31 * result + (phone?.hashCode() ?: 0)
    result = 31 * result + (legalMention?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String {
    return "InterstitialEntity(title=$title, message=$message, phone=$phone, legalMention=$legalMention)"
  }
}
