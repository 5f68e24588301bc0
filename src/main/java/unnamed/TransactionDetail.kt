package unnamed

import fr.lantabex.pulsar.securpass.ui.validation.outband.translation.uidata.FraudInsertUi

/**
 * What the SecurPass screens show of an operation: its title, its label/value lines, the labels of
 * the validate and refuse buttons (the layout's own when null) and the fraud insert (hidden unless
 * the confirmation screen asks for it).
 */
data class TransactionDetail(
    val title: Message,
    val details: List<Pair<Message, Message>>,
    val validateButtonText: Message? = null,
    val refuseButtonText: Message? = null,
    val fraudInfo: FraudInsertUi = FraudInsertUi(StringResources.fromText(null), StringResources.fromText(null))
)
