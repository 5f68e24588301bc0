/*
 * Builds the parent-child offer thresholds presenter for one card. The card code and a Boolean
 * come from the caller, and the scheduler, use cases, date manager and configuration come from the
 * Koin scope.
 */
package fr.lantabex.pulsar.cards.configuration

import fr.lantabex.pulsar.cards.ui.thresholds.parentchild.ThresholdsParentChildOfferPresenter
import fr.lantabex.pulsar.cards.ui.thresholds.parentchild.ThresholdsParentChildOfferPresenterImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ParentChildThresholdFactory : Function2<Scope, ParametersHolder, ThresholdsParentChildOfferPresenter> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ThresholdsParentChildOfferPresenter {
        // Parameter order matters: a String, then a Boolean, the same layout the balance
        // thresholds factory reads. For example, ("C1", false) yields cardId "C1" and
        // isCompanionCard false.
        val (cardCode: String, isDebitCard: Boolean) = parametersHolder
        return ThresholdsParentChildOfferPresenterImpl(
            scheduler = scope.get(),
            thresholdsUseCase = scope.get(),
            manageUseCase = scope.get(),
            dateManager = scope.get(),
            pulsarConfig = scope.get(),
            cardId = cardCode,
            isCompanionCard = isDebitCard
        )
    }
}
