/*
 * Builds the balance thresholds presenter for one card. The card code and a Boolean flag come from
 * the caller's parameters, and every other collaborator is resolved from the Koin scope.
 */
package fr.lantabex.pulsar.cards.configuration

import fr.lantabex.pulsar.cards.ui.thresholds.balance.BalanceThresholdsPresenter
import org.koin.core.scope.Scope
import unnamed.BalanceThresholdsContract
import org.koin.core.parameter.ParametersHolder

object BalanceThresholdFactory : Function2<Scope, ParametersHolder, BalanceThresholdsContract> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BalanceThresholdsContract {
        // Parameters are read by position and must be a String followed by a Boolean; fewer values
        // or other types make resolution fail. For example, ("C1", true) gives cardId "C1" and
        // isCompanionCard true.
        val (cardCode: String, isDebitCard: Boolean) = parametersHolder
        return BalanceThresholdsPresenter(
            scheduler = scope.get(),
            thresholdsUseCase = scope.get(),
            manageUseCase = scope.get(),
            pulsarConfig = scope.get(),
            dateManager = scope.get(),
            securPassRepository = scope.get(),
            tagManager = scope.get(),
            cardId = cardCode,
            isCompanionCard = isDebitCard
        )
    }
}
