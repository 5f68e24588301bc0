/*
 * Holds four integer values for a coach notification label (title, description, default
 * description and an optional annotation), with equality, hashing and text form written out by
 * hand in data-class style.
 */
package unnamed

public class CoachNotificationTextLabel public constructor(
  public val title: Int,
  public val description: Int,
  public val defaultDescription: Int,
  public val descriptionAnnotation: Int? = null
) {

  /**
   * Equal only when all four fields match; a null annotation equals only another null annotation.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is CoachNotificationTextLabel) {
      return false
    }

    if (title != other.title) return false
    if (description != other.description) return false
    if (defaultDescription != other.defaultDescription) return false
    if (descriptionAnnotation != other.descriptionAnnotation) return false

    return true
  }

  /**
   * Combines the fields in declaration order with multiplier 31, and a null annotation counts as
   * 0. For example, title 1, description 2, default 3 and no annotation give ((1*31+2)*31+3)*31+0
   * = 31806.
   */
  public override fun hashCode(): Int {
    var result = title.hashCode()
    result = 31 * result + description.hashCode()
    result = 31 * result + defaultDescription.hashCode()
    result = 31 * result + (descriptionAnnotation?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String {
    return "CoachNotificationTextLabel(title=$title, description=$description, defaultDescription=$defaultDescription, descriptionAnnotation=$descriptionAnnotation)"
  }
}
