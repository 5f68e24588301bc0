/*
 * Removes each account whose identity userPfmRef equals the given number's decimal text, e.g. 42
 * matches "42" only. Accounts lacking an identity or reference are kept, and null items stay null.
 */
package fr.lantabex.pulsar.comm.bapi.services.contract

import fr.lantabex.pulsar.comm.bapi.model.contract.AugmentedSynthesisViewsBapi
import io.reactivex.rxjava3.functions.Function

internal class UserPfmRefFilter(
    private val userPfmRef: Int
) : Function<AugmentedSynthesisViewsBapi, AugmentedSynthesisViewsBapi> {

    override fun apply(augmentedSynthesisViewsBapi: AugmentedSynthesisViewsBapi) =
        augmentedSynthesisViewsBapi.withoutUserPfmRef()

    private fun AugmentedSynthesisViewsBapi.withoutUserPfmRef() =
        copy(items = this.items?.filterNot { it.identity?.userPfmRef == userPfmRef.toString() })
}
