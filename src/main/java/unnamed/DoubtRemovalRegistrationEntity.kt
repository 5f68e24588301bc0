/*
 * Plain record of a card fraud alert decision; every field has a default, the decision being
 * NOT_CONFIRMED_ALERT.
 */
package unnamed

data class DoubtRemovalRegistrationEntity(
    val cardFraudAlertId: String = "",
    val fraudAlertDecisionType: FraudAlertDecisionType = FraudAlertDecisionType.NOT_CONFIRMED_ALERT,
    val cardId: String = "",
    val doubtRemovalRegistrationIndicator: Boolean = false
)
