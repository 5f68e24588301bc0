package fr.lantabex.pulsar.cards.configuration

import fr.lantabex.pulsar.cards.ui.thresholds.increase.ThresholdsIncreasePresenter
import org.koin.core.scope.Scope
import unnamed.ThresholdsIncreasePresenterContract
import org.koin.core.parameter.ParametersHolder

internal object IncreaseThresholdDefinition : (Scope, ParametersHolder) -> ThresholdsIncreasePresenterContract {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ThresholdsIncreasePresenterContract {
        // Destructured by position, so the caller must pass the card id, the permanent code and
        // the companion card flag in exactly this order and with these types.
        val (cardId: String, permanentCode: String, isCompanionCard: Boolean) = parameters
        return ThresholdsIncreasePresenter(
            scheduler = scope.get(),
            useCase = scope.get(),
            tagManager = scope.get(),
            cardId = cardId,
            permanentCode = permanentCode,
            isCompanionCard = isCompanionCard
        )
    }
}
