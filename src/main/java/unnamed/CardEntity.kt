/*
 * Carries card fields with nullable defaults and converts them into AugmentedCardDetails for the
 * domain layer.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

data class CardEntity(
        private val networkType: String? = "",
        private var range: String? = "",
        private val primaryAccountNumberMask: String? = "",
        private val cardLabel: String? = "",
        private val cardHolder: String? = "",
        // can be null
        private val amount: Amount? = null
) {

    /**
     * Four fields go through requireNonNullWithField, while range falls back to an empty string
     * when null. The amount is passed through as is and may stay null.
     */
    fun toDomain(): AugmentedCardDetails = AugmentedCardDetails(
            networkType = networkType.requireNonNullWithField(),
            range = range ?: "",
            primaryAccountNumberMask = primaryAccountNumberMask.requireNonNullWithField(),
            cardLabel = cardLabel.requireNonNullWithField(),
            cardHolder = cardHolder.requireNonNullWithField(),
            amount = amount
    )
}
