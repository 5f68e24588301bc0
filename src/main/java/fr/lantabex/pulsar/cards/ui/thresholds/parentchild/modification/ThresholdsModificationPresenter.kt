/*
 * Once started, listens to the use case's permanent profile subject and routes each emission to
 * the view. A `NewProfile` source hands its profile to `showModificationLimits`, which opens the
 * result screen. Every other kind of source ends in `showGenericError`.
 */
package fr.lantabex.pulsar.cards.ui.thresholds.parentchild.modification

import fr.lantabex.pulsar.cards.domain.usecase.thresholds.CardThresholdsUseCase
import unnamed.BasePresenter
import unnamed.ModificationLimitSource
import unnamed.ModificationLimitView
import unnamed.PaymentSettingsView
import unnamed.SchedulerProvider

internal class ThresholdsModificationPresenter(
    scheduler: SchedulerProvider,
    private val useCase: CardThresholdsUseCase,
) : BasePresenter<ModificationLimitView>(scheduler),
    PaymentSettingsView {

    override fun start() {
        super.start()
        subscribe(useCase.permanentProfileSubject) { limitSource ->
            if (limitSource is ModificationLimitSource.NewProfile) {
                view.showModificationLimits(limitSource.newPermanentProfile)
            } else {
                view.showGenericError()
            }
        }
    }
}
