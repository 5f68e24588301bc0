/*
 * Keeps a list of cards plus three views on it: a filtered subset, the selected card and the cards
 * that can be enrolled in digital payment. Filter methods rebuild the subset from cards, and
 * selection methods pick from cards or the subset by id or position. Update methods replace cards
 * in place with new objects and then call refreshFilteredCards so the subset and the selection
 * point at the new instances. Incoming eligibility and digital card lists are narrowed to PayLib
 * entries before being stored on each card. Cards are matched by cardId throughout.
 */
package unnamed

import fr.lantabex.pulsar.cards.ui.model.card.CardHolderMenuItem
import fr.lantabex.pulsar.cards.ui.model.card.UserFunctionServiceCode
import fr.lantabex.pulsar.cards.ui.model.mobpay.MobPayStatus
import fr.lantabex.pulsar.sdk.domain.model.card.CardStatusCode

class CardManager {

    /**
     * The filtered, selected and eligible entries are objects taken from this list.
     */
    var cards: MutableList<CardEntity3> = mutableListOf()
    private var filteredCards: MutableList<CardEntity3> = mutableListOf()
    /**
     * Stays a fresh CardEntity3 until a select, reset or update method replaces it.
     */
    private var selectedCard: CardEntity3 = CardEntity3()
    private var eligibleCards: MutableList<CardEntity3> = mutableListOf()
    /**
     * Card id that the next resetSelection selects; it is emptied once used.
     */
    var pendingCardId: String = ""

    /**
     * Raw status codes accepted by hasAllowedStatus and so by filterByStatus.
     */
    private val allowedStatusCodes = listOf(
        CardStatusCode.ACTIVE,
        CardStatusCode.LOCKED,
        CardStatusCode.LIMITED,
        CardStatusCode.IN_ALERT
    ).map { it.code }

    // Appends the selected card to the filtered list and returns its new position, or -1
    private fun addSelectedCard(): Int {
        val position = cards.indexOfFirst {
            selectedCard.cardId == it.cardId
        }
        if (position < 0) return -1
        filteredCards.add(cards[position])
        // Points the selection at the instance from cards, which can differ from the object held
        // before.
        selectedCard = filteredCards.last()
        return filteredCards.lastIndex
    }

    /**
     * LIMITED and IN_ALERT fail here even though filterByStatus accepts them.
     */
    private fun isActiveOrLocked(card: CardEntity3): Boolean =
        card.cardId.isNotEmpty() &&
                (card.cardStatus.code == CardStatusCode.ACTIVE.code ||
                        card.cardStatus.code == CardStatusCode.LOCKED.code)

    /**
     * Only ACTIVE cards whose digital card is not enrolled or was deleted count.
     */
    private fun needsMobPayEnrollment(card: CardEntity3): Boolean =
        card.cardStatus.code == CardStatusCode.ACTIVE.code &&
                (card.mobPayDigitalCard.status == MobPayStatus.CARD_NOT_ENROLLED.value ||
                        card.mobPayDigitalCard.status == MobPayStatus.CARD_DELETED.value)

    /**
     * Returns one loading placeholder, not one per card, so even with no cards the list has one
     * entry.
     */
    fun clearEligibility(): List<CardDigitalInfo> {
        for (card in cards) {
            card.mobPayEligibility = CardDigitalInfo(isLoading = true)
        }
        return listOf(CardDigitalInfo(isLoading = true))
    }

    fun filterByStatus(): List<CardEntity3> = cards.filter { hasAllowedStatus(it) }

    /**
     * Cards that are not active or locked get a SERVICE_UNAVAILABLE digital card and are left out
     * of the result. Example: ACTIVE, LIMITED and an empty-id card return only the ACTIVE one, and
     * the other two are marked unavailable.
     */
    fun refreshCardStatuses(): List<CardEntity3> {
        cards.filter { !isActiveOrLocked(it) }
            .forEach { it.mobPayDigitalCard = DigitalCardEntity(status = MobPayStatus.SERVICE_UNAVAILABLE.value) }
        return cards.filter { isActiveOrLocked(it) }
    }

    fun resolveMenuItem(): CardHolderMenuItem? {
        val hasThirdParty = cards.any { it.cardUserHolder.userTypeCode == CardHolderMenuItem.THIRD_PARTY.code }
        val hasOwned = cards.any { it.cardUserHolder.userTypeCode == CardHolderMenuItem.OWNED.code }

        // Returns null unless both owned and third-party cards exist.
        if (!hasThirdParty || !hasOwned) return null

        val selected = CardHolderMenuItem.THIRD_PARTY
        return if (selectedCard.cardUserHolder.userTypeCode == selected.code) selected else CardHolderMenuItem.OWNED
    }

    /**
     * When isFeatureActive is false, the result is null for every function list.
     */
    fun findFeature(isFeatureActive: Boolean, function: UserFunctionServiceCode): UserFunctionEntity? =
        selectedCard.userFunctions.firstOrNull { isFeatureActive && it.serviceCode.code == function.code }

    fun containsSelectedCard(): Boolean {
        val selectedId = selectedCard.cardId
        // False when the selected card has an empty id or is no longer in cards.
        return selectedId.isNotEmpty() && cards.any { it.cardId == selectedId }
    }

    fun resetSelection() {
        // The pending id is cleared even if selectCard finds no match, which leaves the selection
        // as it was.
        if (pendingCardId.isNotEmpty()) {
            selectCard(pendingCardId)
            pendingCardId = ""
        } else if (cards.isNotEmpty()) {
            // Falls back to the first card when none is owned; with no cards and no pending id
            // nothing changes.
            selectedCard = cards.firstOrNull {
                it.cardUserHolder.userTypeCode == CardHolderMenuItem.OWNED.code
            } ?: cards[0]
        }
    }

    fun selectPosition(position: Int): Boolean {
        // On an out-of-range position the selection stays unchanged and false is returned.
        if (position in 0..<filteredCards.size) {
            selectedCard = filteredCards[position]
            return true
        }
        return false
    }

    fun selectCard(cardId: String) {
        // Unknown ids leave the selection unchanged.
        cards.find { it.cardId == cardId }?.let { selectedCard = it }
    }

    fun syncSelectedIndex(): Int {
        val position = filteredCards.indexOfFirst {
            selectedCard.cardId == it.cardId
        }
        if (position >= 0) {
            selectedCard = filteredCards[position]
            return position
        }
        // Example: the filtered list holds A and B and C is selected, so C is appended and 2 is
        // returned; -1 means C is not in cards either.
        return addSelectedCard()
    }

    fun updateCard(card: CardEntity3) {
        val index = cards.indexOfFirst { it.cardId == card.cardId }
        if (index > -1) {
            // The incoming object takes over the stored eligibility and digital card state;
            // unknown ids are ignored.
            card.mobPayEligibility = cards[index].mobPayEligibility
            card.mobPayDigitalCard = cards[index].mobPayDigitalCard
            cards.removeAt(index)
            cards.add(index, card)
            selectedCard = card
            // The filtered list still holds the old instance until it is rebuilt here.
            refreshFilteredCards()
        }
    }

    fun updatePayLibCards(digitalCards: List<DigitalCardEntity>) {
        val payLibCards = digitalCards
            .filter { it.providerId == WalletProvider.PAYLIB.code }

        for (digitalCard in payLibCards) {
            val index = cards.indexOfFirst { it.cardId == digitalCard.cardId }
            // Ids not found in cards are skipped.
            if (index <= -1) continue

            // copy makes a new instance, so the selection and the filtered list are re-pointed
            // below.
            val updatedCard = cards[index].copy(mobPayDigitalCard = digitalCard)
            cards.removeAt(index)
            cards.add(index, updatedCard)

            if (updatedCard.cardId == selectedCard.cardId) {
                selectedCard = updatedCard
            }

            // Keeps the card's previous place among the enrollable cards, or puts it first
            val insertPos = eligibleCards.indexOfFirst { it.cardId == updatedCard.cardId }
                .let { pos ->
                    if (pos > -1) {
                        eligibleCards.removeAt(pos)
                        pos
                    } else 0
                }
            // A card that no longer needs enrollment stays out of eligibleCards after its removal
            // above.
            if (needsMobPayEnrollment(updatedCard)) {
                eligibleCards.add(insertPos, updatedCard)
            }
            refreshFilteredCards()
        }
    }

    fun refreshFilteredCards() {
        // Keeps filtered membership by id but takes instances and order from cards, and adds no
        // card that was absent before. The lambda reads the old list, because the assignment
        // happens only after filter finishes.
        filteredCards = cards.filter { card ->
            filteredCards.any { it.cardId == card.cardId }
        }.toMutableList()
    }

    fun filterById(cardId: String) {
        // Leaves an empty list when no card has that id.
        filteredCards = cards.filter { it.cardId == cardId }.toMutableList()
    }

    fun filterByMenuItem(item: CardHolderMenuItem?, includeThirdParty: Boolean) {
        if (item != null) {
            // With an item, only cards of that holder type are kept.
            filteredCards = cards.filter { it.cardUserHolder.userTypeCode == item.code }.toMutableList()
        } else {
            // With a null item, every card is kept, except third-party cards when
            // includeThirdParty is false.
            filteredCards = cards.filter {
                includeThirdParty || it.cardUserHolder.userTypeCode != CardHolderMenuItem.THIRD_PARTY.code
            }.toMutableList()
        }
    }

    fun updateDigitalStatus(cardId: String, digitalStatusList: List<DigitalCardEntity>) {
        // With no PayLib entry, the card keeps its current digital card.
        val status = digitalStatusList.firstOrNull { it.providerId == WalletProvider.PAYLIB.code } ?: return
        cards.find { it.cardId == cardId }?.mobPayDigitalCard = status
    }

    fun disableDigitalCard(cardId: String): List<DigitalCardEntity> {
        cards.find { it.cardId == cardId }?.mobPayDigitalCard =
            DigitalCardEntity(status = MobPayStatus.SERVICE_UNAVAILABLE.value)
        // Returns an empty list in every case, whether or not the id was found.
        return emptyList()
    }

    // Keeps only the PayLib eligibility of each card and collects the cards that can be enrolled
    fun updateEligibility(eligibilityList: List<CardDigitalInfo>) {
        // Rebuilt from scratch, so cards missing from eligibilityList keep their old eligibility
        // but drop out of this list.
        eligibleCards = mutableListOf()
        for (card in cards) {
            val eligibility = eligibilityList.find { card.cardId == it.cardId } ?: continue
            val payLibEligibility = eligibility.providers.filter {
                it.id == WalletProvider.PAYLIB.code
            }
            card.mobPayEligibility = eligibility.copy(providers = payLibEligibility)
            // This reads the first provider left after the PayLib filter above.
            val status = payLibEligibility.firstOrNull()
            // Example: an eligible PayLib entry on an ACTIVE card whose digital card was deleted
            // adds it; the same card when LOCKED is not added.
            if (status?.isEligible == true && needsMobPayEnrollment(card)) {
                eligibleCards.add(card)
            }
        }
    }

    /**
     * Example: a LIMITED card with an id passes, and the same card with an empty id does not.
     */
    private fun hasAllowedStatus(card: CardEntity3): Boolean =
        card.cardId.isNotEmpty() &&
                allowedStatusCodes.contains(card.cardStatus.code)

    /**
     * Hands out the current list itself, so a later addSelectedCard also grows a list that a
     * caller already holds.
     */
    val filtered: List<CardEntity3>
        get() = filteredCards

    val selected: CardEntity3
        get() = selectedCard
}
