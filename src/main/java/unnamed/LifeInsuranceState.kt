package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

/**
 * Life insurance balances as the synthesis sees them: loading, off, failed, or the amounts by
 * account id or reference.
 */
sealed interface LifeInsuranceState {
    object Loading : LifeInsuranceState

    object Disabled : LifeInsuranceState

    object ErrorResult : LifeInsuranceState

    data class Amounts(val amounts: Map<String, Amount?>) : LifeInsuranceState
}
