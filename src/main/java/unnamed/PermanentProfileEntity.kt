/*
 * Groups a card id, its eligibility flag and its permanent limit profiles.
 */
package unnamed

data class PermanentProfileEntity(
  val cardId: String,
  val eligibilityIndicator: Boolean,
  val permanentLimitProfile: List<ModificationLimitProfileEntity>,
)
