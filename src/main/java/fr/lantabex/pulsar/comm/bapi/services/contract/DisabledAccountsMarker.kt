/*
 * Sets internalIndicator to the given flag on each account whose contractPfmId, as text, appears
 * in the identifier list. Other accounts are returned unchanged.
 */
package fr.lantabex.pulsar.comm.bapi.services.contract

import fr.lantabex.pulsar.comm.bapi.model.contract.AugmentedSynthesisViewsBapi
import io.reactivex.rxjava3.functions.Function

internal class DisabledAccountsMarker(
    private val accountIdentifiers: List<String>,
    private val areDisabled: Boolean
) :
    Function<AugmentedSynthesisViewsBapi, AugmentedSynthesisViewsBapi> {

    override fun apply(augmentedSynthesisViewsBapi: AugmentedSynthesisViewsBapi) =
        augmentedSynthesisViewsBapi.markDisabled()

    /**
     * A null identification turns into the text "null", so it matches only if the list holds that
     * text. Null items stay null.
     */
    private fun AugmentedSynthesisViewsBapi.markDisabled() =
        copy(
            items = this.items?.map { account ->
                if (accountIdentifiers.contains(account.identification?.contractPfmId.toString())) {
                    // An account without identity stays without one.
                    account.copy(identity = account.identity?.copy(internalIndicator = areDisabled))
                } else {
                    account
                }
            }
        )
}
