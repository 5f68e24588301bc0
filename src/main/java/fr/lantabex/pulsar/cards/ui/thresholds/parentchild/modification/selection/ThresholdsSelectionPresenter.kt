/*
 * Loads a card's permanent limit profiles, turns them into selectable entries for the view and
 * checks only entries that share the toggled entry's code. The increase action then emits the
 * fetched profile that matches the checked entry. setCardInfo must run first, since it stores the
 * card id and companion flag that later steps read.
 */
package fr.lantabex.pulsar.cards.ui.thresholds.parentchild.modification.selection

import fr.lantabex.pulsar.cards.domain.usecase.thresholds.CardThresholdsUseCase
import fr.lantabex.pulsar.cards.ui.model.card.ModificationLimitProfile
import fr.lantabex.pulsar.cards.ui.model.card.toIncreaseEntry
import unnamed.BasePresenter
import unnamed.ItemListView4
import unnamed.SchedulerProvider
import unnamed.ThresholdsModel
import unnamed.ThresholdsSelectionContract

class ThresholdsSelectionPresenter(
    scheduler: SchedulerProvider,
    private val useCase: CardThresholdsUseCase,
    private val newThresholdsLimits: ArrayList<ThresholdsModel> = arrayListOf(),
    private var allNewPermanentProfile: List<ModificationLimitProfile> = emptyList()
) : ThresholdsSelectionContract, BasePresenter<ItemListView4>(scheduler = scheduler) {

    private var companionCard: Boolean = false
    private var cardId: String = ""

    override fun setCardInfo(cardId: String, isCompanionCard: Boolean) {
        companionCard = isCompanionCard
        this.cardId = cardId
        subscribe(
            single = useCase.fetchPermanentProfile(cardId = cardId, invalidate = false),
            onSuccess = { populateEntries(it.permanentLimitProfile) },
            onError = { view.showError(throwable = it) }
        )
    }

    /**
     * Replaces both lists from one fetch result. A profile for which toIncreaseEntry returns null
     * gets no entry, so this list can be shorter than permanentProfiles.
     */
    private fun populateEntries(permanentProfiles: List<ModificationLimitProfile>) {
        allNewPermanentProfile = permanentProfiles
        newThresholdsLimits.clear()
        permanentProfiles.forEach { profile ->
            profile.toIncreaseEntry()
                ?.apply { isCompanion = companionCard }
                ?.let(newThresholdsLimits::add)
        }
        view.appendItems(newThresholdsLimits, companionCard)
    }

    override fun onThresholdToggled(
        thresholdsIncreaseEntry: ThresholdsModel,
        hasDerogatoryThresholds: Boolean
    ) {
        // With entries A, B and C, toggling B on leaves only B checked, and toggling B off leaves
        // none checked. Entries are matched by permanentCode, not by identity.
        newThresholdsLimits.forEach { entry ->
            entry.isChecked = entry.limitProfile.permanentCode ==
                    thresholdsIncreaseEntry.limitProfile.permanentCode &&
                    thresholdsIncreaseEntry.isChecked
            entry.isCompanion = companionCard
        }

        newThresholdsLimits.any { it.isChecked }.let {
            view.updateItems(newThresholdsLimits, reset = it && hasDerogatoryThresholds, it)
        }
    }

    override fun onIncreaseClicked() {
        val profile = findSelectedProfile()
        // Nothing is emitted without a card id or without a checked entry that matches a fetched
        // profile.
        if (cardId.isNotEmpty() && profile != null) {
            useCase.emitPermanentProfile(newPermanentProfile = profile)
        }
    }

    private fun findSelectedProfile(): ModificationLimitProfile? {
        // The first checked entry wins if several share a checked state.
        val selectedLimitCode = newThresholdsLimits.firstOrNull { it.isChecked }?.limitProfile?.permanentCode
        return allNewPermanentProfile.firstOrNull { profile -> profile.permanentCode == selectedLimitCode }
    }
}
