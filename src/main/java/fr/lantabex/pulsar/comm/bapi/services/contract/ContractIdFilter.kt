/*
 * Removes from the synthesis views each account whose contract id equals the given identifier, as
 * an RxJava mapping step.
 */
package fr.lantabex.pulsar.comm.bapi.services.contract

import fr.lantabex.pulsar.comm.bapi.model.contract.AugmentedSynthesisViewsBapi
import io.reactivex.rxjava3.functions.Function

internal class ContractIdFilter(private val accountIdentifier: String) : Function<AugmentedSynthesisViewsBapi, AugmentedSynthesisViewsBapi> {

    override fun apply(augmentedSynthesisViewsBapi: AugmentedSynthesisViewsBapi) =
        augmentedSynthesisViewsBapi.withoutContract()

    /**
     * Null items stay null. Accounts lacking identification or a contract id are kept, because
     * null never equals the identifier.
     */
    private fun AugmentedSynthesisViewsBapi.withoutContract() =
        copy(items = this.items?.filterNot { it.identification?.contractId?.id == accountIdentifier })
}
