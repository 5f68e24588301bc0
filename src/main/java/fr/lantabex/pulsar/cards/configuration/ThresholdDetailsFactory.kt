/*
 * Builds the thresholds details presenter, typed as TutorialCloseView, for the card identified by
 * the caller's parameters.
 */
package fr.lantabex.pulsar.cards.configuration

import fr.lantabex.pulsar.cards.ui.thresholds.details.ThresholdsDetailsPresenter
import org.koin.core.scope.Scope
import unnamed.TutorialCloseView
import org.koin.core.parameter.ParametersHolder

object ThresholdDetailsFactory : Function2<Scope, ParametersHolder, TutorialCloseView> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TutorialCloseView {
        // Expects a String card code, then a Boolean. For example, ("C2", true) sets cardId "C2"
        // and isCompanionCard true; missing or mistyped values make resolution fail.
        val (cardCode: String, isDebitCard: Boolean) = parametersHolder
        return ThresholdsDetailsPresenter(
            scheduler = scope.get(),
            useCase = scope.get(),
            pulsarConfig = scope.get(),
            cardId = cardCode,
            isCompanionCard = isDebitCard
        )
    }
}
