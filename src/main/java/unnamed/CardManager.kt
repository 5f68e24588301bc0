package unnamed

import fr.lantabex.pulsar.cards.ui.model.card.CardHolderMenuItem
import fr.lantabex.pulsar.cards.ui.model.card.UserFunctionServiceCode
import fr.lantabex.pulsar.cards.ui.model.mobpay.MobPayStatus
import fr.lantabex.pulsar.sdk.domain.model.card.CardStatusCode

/**
 * Holds every card, a filtered view of them, the current selection and the cards that can be
 * enrolled in PayLib mobile payment.
 */
class CardManager {

    var cards: MutableList<CardItem> = mutableListOf()
    private var filteredCards: MutableList<CardItem> = mutableListOf()
    private var selectedCard: CardItem = CardItem()
    private var eligibleCards: MutableList<CardItem> = mutableListOf()
    var pendingCardId: String = ""

    private val allowedStatusCodes = listOf(
        CardStatusCode.ACTIVE,
        CardStatusCode.LOCKED,
        CardStatusCode.LIMITED,
        CardStatusCode.IN_ALERT
    ).map { it.code }

    // Appends the selected card to the filtered list and returns its new position, or -1
    private fun addSelectedCard(): Int {
        val position = cards.indexOfFirst {
            selectedCard.details.reference.id == it.id
        }
        if (position < 0) return -1
        filteredCards.add(cards[position])
        // The selection now points at the instance taken from cards.
        selectedCard = filteredCards.last()
        return filteredCards.lastIndex
    }

    private fun isActiveOrLocked(card: CardItem): Boolean =
        card.id.isNotEmpty() &&
                (card.details.statusCode == CardStatusCode.ACTIVE.code ||
                        card.details.statusCode == CardStatusCode.LOCKED.code)

    private fun needsMobPayEnrollment(card: CardItem): Boolean =
        card.details.statusCode == CardStatusCode.ACTIVE.code &&
                (card.digitalCard.status == MobPayStatus.CARD_NOT_ENROLLED.value ||
                        card.digitalCard.status == MobPayStatus.CARD_DELETED.value)

    fun clearEligibility(): List<CardEligibility> {
        for (card in cards) {
            card.eligibility = CardEligibility(isLoading = true)
        }
        return listOf(CardEligibility(isLoading = true))
    }

    fun filterByStatus(): List<CardItem> = cards.filter { hasAllowedStatus(it) }

    fun refreshCardStatuses(): List<CardItem> {
        // Cards with an empty id, or not active or locked, are marked as having no mobile payment
        // service.
        cards.filter { !isActiveOrLocked(it) }
            .forEach { it.digitalCard = DigitalCard(status = MobPayStatus.SERVICE_UNAVAILABLE.value) }
        return cards.filter { isActiveOrLocked(it) }
    }

    fun resolveMenuItem(): CardHolderMenuItem? {
        val hasThirdParty = cards.any { it.holder.code == CardHolderMenuItem.THIRD_PARTY.code }
        val hasOwned = cards.any { it.holder.code == CardHolderMenuItem.OWNED.code }

        // The menu item exists only when both owned and third-party cards are present.
        if (!hasThirdParty || !hasOwned) return null

        val selected = CardHolderMenuItem.THIRD_PARTY
        return if (selectedCard.holder.code == selected.code) selected else CardHolderMenuItem.OWNED
    }

    fun findFeature(isFeatureActive: Boolean, function: UserFunctionServiceCode): CardFeature? =
        selectedCard.features.firstOrNull { isFeatureActive && it.serviceCode.code == function.code }

    fun containsSelectedCard(): Boolean {
        val selectedId = selectedCard.details.reference.id
        // A selection with no reference id never counts as present.
        return selectedId != null && cards.any { it.id == selectedId }
    }

    fun resetSelection() {
        // The pending id is used once and cleared; an unknown id leaves the selection unchanged.
        if (pendingCardId.isNotEmpty()) {
            selectCard(pendingCardId)
            pendingCardId = ""
        } else if (cards.isNotEmpty()) {
            // Prefers the first owned card, else the first card; an empty list keeps the current
            // selection.
            selectedCard = cards.firstOrNull {
                it.holder.code == CardHolderMenuItem.OWNED.code
            } ?: cards[0]
        }
    }

    fun selectPosition(position: Int): Boolean {
        // An out-of-range position returns false and keeps the selection.
        if (position in 0..<filteredCards.size) {
            selectedCard = filteredCards[position]
            return true
        }
        return false
    }

    fun selectCard(cardId: String) {
        cards.find { it.id == cardId }?.let { selectedCard = it }
    }

    fun syncSelectedIndex(): Int {
        val position = filteredCards.indexOfFirst {
            selectedCard.details.reference.id == it.id
        }
        if (position >= 0) {
            selectedCard = filteredCards[position]
            return position
        }
        // A selected card missing from the filtered list is appended; -1 if it is not in cards
        // either.
        return addSelectedCard()
    }

    fun updateCard(card: CardItem) {
        val index = cards.indexOfFirst { it.id == card.id }
        if (index > -1) {
            // The stored eligibility and digital card state carry over, so this update never
            // resets them.
            card.eligibility = cards[index].eligibility
            card.digitalCard = cards[index].digitalCard
            cards.removeAt(index)
            cards.add(index, card)
            selectedCard = card
            refreshFilteredCards()
        }
    }

    fun updatePayLibCards(digitalCards: List<DigitalCard>) {
        val payLibCards = digitalCards
            .filter { it.providerId == WalletProvider.PAYLIB.code }

        for (digitalCard in payLibCards) {
            val index = cards.indexOfFirst { it.id == digitalCard.cardId }
            if (index <= -1) continue

            // The stored card is replaced by a copy at the same index rather than changed in
            // place.
            val updatedCard = cards[index].copy(digitalCard = digitalCard)
            cards.removeAt(index)
            cards.add(index, updatedCard)

            if (updatedCard.id == selectedCard.id) {
                selectedCard = updatedCard
            }

            // Keeps the card's previous place among the enrollable cards, or puts it first
            val insertPos = eligibleCards.indexOfFirst { it.id == updatedCard.id }
                .let { pos ->
                    if (pos > -1) {
                        // The old entry is always removed, so a card that no longer needs
                        // enrollment drops out of the list.
                        eligibleCards.removeAt(pos)
                        pos
                    } else 0
                }
            if (needsMobPayEnrollment(updatedCard)) {
                eligibleCards.add(insertPos, updatedCard)
            }
            refreshFilteredCards()
        }
    }

    fun refreshFilteredCards() {
        // The lambda reads the previous filtered list, so this keeps the same card ids but takes
        // the current instances from cards, in the order of cards.
        filteredCards = cards.filter { card ->
            filteredCards.any { it.id == card.id }
        }.toMutableList()
    }

    fun filterById(cardId: String) {
        filteredCards = cards.filter { it.id == cardId }.toMutableList()
    }

    fun filterByMenuItem(item: CardHolderMenuItem?, includeThirdParty: Boolean) {
        if (item != null) {
            filteredCards = cards.filter { it.holder.code == item.code }.toMutableList()
        } else {
            filteredCards = cards.filter {
                // With no item, all cards are kept, and third-party cards only when
                // includeThirdParty is set.
                includeThirdParty || it.holder.code != CardHolderMenuItem.THIRD_PARTY.code
            }.toMutableList()
        }
    }

    fun updateDigitalStatus(cardId: String, digitalStatusList: List<DigitalCard>) {
        // Without a PayLib entry the card is left unchanged.
        val status = digitalStatusList.firstOrNull { it.providerId == WalletProvider.PAYLIB.code } ?: return
        cards.find { it.id == cardId }?.digitalCard = status
    }

    fun disableDigitalCard(cardId: String): List<DigitalCard> {
        cards.find { it.id == cardId }?.digitalCard =
            DigitalCard(status = MobPayStatus.SERVICE_UNAVAILABLE.value)
        return emptyList()
    }

    // Keeps only the PayLib eligibility of each card and collects the cards that can be enrolled
    fun updateEligibility(eligibilityList: List<CardEligibility>) {
        // The enrollable list is rebuilt on each call, and a card with no matching entry keeps its
        // previous eligibility.
        eligibleCards = mutableListOf()
        for (card in cards) {
            val eligibility = eligibilityList.find { card.id == it.cardId } ?: continue
            val payLibEligibility = eligibility.providers.filter {
                it.providerId == WalletProvider.PAYLIB.code
            }
            card.eligibility = eligibility.copy(providers = payLibEligibility)
            // This reads the first provider of the full list received, before the PayLib filter
            // above.
            val status = eligibility.providers.firstOrNull()
            if (status?.eligible == true && needsMobPayEnrollment(card)) {
                eligibleCards.add(card)
            }
        }
    }

    private fun hasAllowedStatus(card: CardItem): Boolean =
        card.id.isNotEmpty() &&
                allowedStatusCodes.contains(card.details.statusCode)

    val filtered: List<CardItem>
        get() = filteredCards

    val selected: CardItem
        get() = selectedCard
}
