package unnamed

/**
 * Data class, so two keys are equal exactly when their addresses match.
 */
data class PersonalLoanPurchaseKey(val address: String): SessionState
