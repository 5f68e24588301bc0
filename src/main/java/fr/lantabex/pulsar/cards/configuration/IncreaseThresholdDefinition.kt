package fr.lantabex.pulsar.cards.configuration

import fr.lantabex.pulsar.cards.ui.thresholds.increase.ThresholdsIncreasePresenter
import org.koin.core.scope.Scope
import unnamed.ThresholdsIncreaseContract
import org.koin.core.parameter.ParametersHolder

internal object IncreaseThresholdDefinition : (Scope, ParametersHolder) -> ThresholdsIncreaseContract {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ThresholdsIncreaseContract {
        // Destructured by position, so the caller must pass the card id, the threshold type and
        // the parent-child flag in exactly this order and with these types.
        val (cardId: String, thresholdType: String, isParentChild: Boolean) = parameters
        return ThresholdsIncreasePresenter(
            schedulerProvider = scope.get(),
            thresholdsUseCase = scope.get(),
            analyticsTagger = scope.get(),
            cardId = cardId,
            thresholdType = thresholdType,
            isParentChild = isParentChild
        )
    }
}
