/*
 * Holds what is shown for one card: its labels, an optional colored amount and owner, and the
 * current and next incur messages, each paired with an amount.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

data class CardInformation(
    val cardLabel: Message,
    val bankAndCardNumber: Message,
    val amount: ColoredAmount?,
    val cardOwner: String?,
    val currentIncur: Pair<Message, Amount>?,
    val nextIncur: Pair<Message, Amount>?
)
