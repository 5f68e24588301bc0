/*
 * States the activity draws: Idle, Loading, Error, or loaded contracts, whose list may be null and
 * whose isPartial flag makes the activity show a warning dialog.
 */
package fr.lantabex.pulsar.transfer.ui.lifeInsurance

import unnamed.ContentState
import unnamed.LifeInsuranceItemEntity

sealed interface TransferLifeInsuranceState : ContentState {

    object Idle : TransferLifeInsuranceState

    object Loading : TransferLifeInsuranceState

    /**
     * Life insurance contracts loaded
     */
    data class WithLifeInsuranceContractState(
        val contracts: List<LifeInsuranceItemEntity>?,
        val isPartial: Boolean
    ) : TransferLifeInsuranceState

    object Error : TransferLifeInsuranceState

}
