/*
 * Backs the card info detail screen with two calls. The first decides whether the companion card
 * link shows. The second, on a linked card click, asks the card use case to emit the card list and
 * then sends an effect.
 */
package fr.lantabex.pulsar.cards.ui.cardinfodetail

import unnamed.ModelSource
import fr.lantabex.pulsar.cards.domain.usecase.card.CardUseCase
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import unnamed.AppConfiguration
import unnamed.CardFeature
import unnamed.ContentState
import unnamed.NoOpProvider
import unnamed.hasFeature

internal class CardInfoDetailViewModel(
    dispatcherProvider: ModelSource,
    private val cardManageUseCase: CardUseCase,
    private val pulsarConfiguration: AppConfiguration
) : BaseViewModel(dispatcherProvider, ContentState.Empty) {

    /**
     * The link requires both the feature flag and a pending action, and && skips the use case
     * query when the flag is off.
     */
    fun isCompanionCardLinkEnabled(): Boolean = pulsarConfiguration.hasFeature(CardFeature.CARD_FEATURE_DISPLAY_LINK_TO_COMPANION_CARD) &&
            cardManageUseCase.hasPendingAction()

    fun onLinkedCardClicked() {
        cardManageUseCase.emitCardsList()
        action { sendEffect(NoOpProvider) }
    }
}
