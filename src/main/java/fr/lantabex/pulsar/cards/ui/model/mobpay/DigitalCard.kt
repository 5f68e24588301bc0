/*
 * Describes one digital card record; every field has a default, so it can be built empty with
 * formType set to PHYSICAL.
 */
package fr.lantabex.pulsar.cards.ui.model.mobpay

import fr.lantabex.pulsar.sdk.domain.model.card.CardFormType

data class DigitalCard(
    val providerId: String = "",
    val digitalCardId: String = "",
    val status: String = "",
    val renewalIndicator: Boolean = false,
    val formType: CardFormType = CardFormType.PHYSICAL
)
