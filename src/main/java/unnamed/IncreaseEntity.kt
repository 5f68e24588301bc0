/*
 * Holds counts of allowed, remaining and previous changes, eligibility with its reason, and limit
 * profiles.
 */
package unnamed

data class IncreaseEntity(
    val allowedChanges: Int,
    val remainingChanges: Int,
    val previousChanges: Int,
    val eligibilityIndicator: Boolean,
    val ineligibilityReason: EligibilityStatus,
    val tempLimitProfile: List<ModificationLimitProfileEntity>
)
