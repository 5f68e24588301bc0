/*
 * Renames one contract in the synthesis views. Each account whose contract id matches has its
 * identity rebuilt through createUpdatedAccount with the new label and owner. Other accounts pass
 * through unchanged.
 */
package fr.lantabex.pulsar.comm.bapi.services.contract

import fr.lantabex.pulsar.comm.bapi.model.contract.AugmentedSynthesisViewsBapi
import io.reactivex.rxjava3.functions.Function

internal class ContractLabelUpdater(
    private val accountIdentifier: String,
    private val label: String,
    private val owner: String
) : Function<AugmentedSynthesisViewsBapi, AugmentedSynthesisViewsBapi> {

    override fun apply(augmentedSynthesisViewsBapi: AugmentedSynthesisViewsBapi) =
        augmentedSynthesisViewsBapi.updateContractLabel()

    private fun AugmentedSynthesisViewsBapi.updateContractLabel() =
        copy(
            items = this.items?.map {
                if (it.identification?.contractId?.id == accountIdentifier) {
                    // An account with a null identity keeps a null identity, so a match on it
                    // changes nothing.
                    it.copy(identity = it.identity?.createUpdatedAccount(label, owner))
                } else {
                    it
                }
            }
        )
}
