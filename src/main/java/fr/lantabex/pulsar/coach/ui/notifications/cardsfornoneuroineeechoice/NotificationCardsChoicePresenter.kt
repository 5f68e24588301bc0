/*
 * Runs a screen where the user picks which cards to follow for notifications. Cards come from the
 * repository into the shared `cards` list. Toggles change each card's `selected` flag in place,
 * and the card-notification manager is told about them too. The save button is enabled only while
 * some card's `selected` differs from its `initialSelected`. `start` resets the manager, loads the
 * cards and disables saving. `showText` toggles a card and rebuilds the list through
 * `setCheckedForcedValue(null)`. `dismiss` sends only the changed cards.
 */
package fr.lantabex.pulsar.coach.ui.notifications.cardsfornoneuroineeechoice

import unnamed.AnalyticsTagger
import unnamed.BasePresenter
import unnamed.CardNotificationManager
import unnamed.CoachCardNotificationRepository
import unnamed.ForcedChoiceNotificationView
import unnamed.NonEuroCardItem
import unnamed.NotificationCard
import unnamed.SchedulerProvider
import unnamed.StringIds
import unnamed.StringResources

class NotificationCardsChoicePresenter(scheduler: SchedulerProvider,
                                       private val tagManager: AnalyticsTagger,
                                       private val notificationsCardsChoiceUseCase: CardNotificationManager,
                                       private val coachCardNotificationRepository: CoachCardNotificationRepository) : BasePresenter<NonEuroInEeeChoiceView>(scheduler), ForcedChoiceNotificationView {

    companion object {

    }

    /**
     * Replaced on each load and empty until a non-empty load succeeds; cards are mutated in place,
     * so `selected` carries the user's edits.
     */
    private var cards: List<NotificationCard> = emptyList()

    override fun start() {
        notificationsCardsChoiceUseCase.reset()
        loadCards()
        view.setSaveEnabled(false)
    }

    /**
     * With null no card is touched and the list simply reflects current state; with true or false
     * every card is forced to that value, e.g. false on two cards unselects both and yields header
     * plus two card items.
     */
    override fun setCheckedForcedValue(checkedForcedValue: Boolean?) {
        val items = mutableListOf<NonEuroCardItem>(
                NonEuroCardItem.Text(StringResources.fromRes(StringIds.notificationsCardsChoiceHeader))
        )
        cards.map { card ->
            checkedForcedValue?.let { card.selected = it }
            items.add(NonEuroCardItem.Card(card, checkedForcedValue))
        }
        updateViewState()
        view.showCards(items)
    }

    /**
     * An id that matches no card leaves the local list unchanged, but the toggle is still
     * forwarded to the manager.
     */
    override fun showText(cardId: String) {
        val card = cards.firstOrNull { it.id == cardId }

        card?.let {
            it.selected = !it.selected
        }

        notificationsCardsChoiceUseCase.toggleCard(cardId)

        setCheckedForcedValue(null)
    }

    override fun dismiss() {
        tagManager.tag("comptes_application_Clickevent_alerte_choixdescartesasuivre_enregistrer")
        view.showEmptyMessage()

        // Only the cards whose selection changed are sent
        val cardsToSave = mutableListOf<Pair<String, Boolean>>()
        cards.forEach { card ->
            if (card.id.isNotEmpty() && card.selected != card.initialSelected) {
                cardsToSave.add(Pair(card.id, card.selected))
            }
        }

        coachCardNotificationRepository.saveCards(cardsToSave).execute(
                onSuccess = {
                    when (it.responseCode) {
                        "KO" -> {
                            view.displayUpdateError(true)
                            updateViewState()
                        }
                        else -> {
                            view.showDismissError()
                            updateViewState()
                        }
                    }
                },
                onError = {
                    view.displayUpdateError()
                    updateViewState()
                }
        )
    }

    private fun loadCards() {
        view.hideCardsAndLoader()
        coachCardNotificationRepository.cardsSingle().execute(
                onSuccess = {
                    when  {
                        // An empty list is handled like a failed load.
                        it.isNotEmpty() -> {
                            cards = it
                            view.showLoader()
                        }
                        else -> {
                            cards = emptyList()
                            view.showServiceUnavailable()
                        }
                    }
                },
                onError = {
                    cards = emptyList()
                    view.showServiceUnavailable()
                })
    }

    private fun updateViewState() {
        // The warning is shown exactly when there are no cards.
        view.setWarningVisible(cards.isEmpty())
        // Saving is enabled once any card differs from its initial selection
        var isDirty = false
        // Example: initial [true, false] now [true, true] marks dirty and enables save; toggling
        // the second back disables it.
        cards.map {
            if (it.selected != it.initialSelected) {
                isDirty = true
            }
        }
        view.setSaveEnabled(isDirty)
    }
}
