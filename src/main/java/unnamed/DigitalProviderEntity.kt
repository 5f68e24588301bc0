/*
 * Carries a provider id, an eligibility flag and its reasons, empty by default.
 */
package unnamed

data class DigitalProviderEntity(
        val id: String,
        val isEligible: Boolean,
        val reasons: List<EligibilityReason> = emptyList<EligibilityReason>())
