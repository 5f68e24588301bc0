/*
 * Sends the new permanent profile for the given card to the use case as a completable. When it
 * completes, the view gets its success state. The call also reports whether the alert and
 * notification card feature is enabled, which sets where the Done button leads. On error, the
 * throwable is logged with Timber and the view switches to its error state through `clearState`.
 */
package fr.lantabex.pulsar.cards.ui.thresholds.parentchild.modification.result

import fr.lantabex.pulsar.cards.domain.usecase.thresholds.CardThresholdsUseCase
import fr.lantabex.pulsar.cards.ui.model.card.ModificationLimitProfile
import timber.log.Timber
import unnamed.AppConfiguration
import unnamed.BasePresenter
import unnamed.CardFeature
import unnamed.LimitLoadingView
import unnamed.ModificationLimitResultPresenterContract
import unnamed.SchedulerProvider
import unnamed.hasFeature

class ResultPresenter(
    scheduler: SchedulerProvider,
    private val useCase: CardThresholdsUseCase,
    private val config: AppConfiguration,
) : BasePresenter<LimitLoadingView>(scheduler),
    ModificationLimitResultPresenterContract {

    override fun applyModificationLimit(cardId: String, newPermanentProfile: ModificationLimitProfile) {
        subscribe(
            completable = useCase.updatePermanentProfile(cardId, newPermanentProfile),
            onComplete = { view.setLoading(config.hasFeature(CardFeature.CARD_FEATURE_ALERT_AND_NOTIFICATION)) },
            onError = {
                Timber.e(it)
                view.clearState()
            },
        )
    }
}
