/*
 * Card holder details; every field has a default: empty strings, a null monthsBeforeMajority, and
 * the owned-holder user type code.
 */
package unnamed

import fr.lantabex.pulsar.cards.ui.model.card.CardHolderMenuItem

data class CardUserHolderEntity(
    val holderName: String = "",
    val holderCompanyName: String = "",
    val holderLegalCapacityCode: String = "",
    val monthsBeforeMajority: Int? = null,
    val userTypeCode: String = CardHolderMenuItem.OWNED.code,
    val userTypeLabel: String = "",
    val userProfileCode: String = ""
)
