/*
 * Renames one card inside the synthesis views as an RxJava mapping step. Each card whose id
 * matches takes the new owner and label. All other cards, and accounts with no matching card, pass
 * through unchanged.
 */
package fr.lantabex.pulsar.comm.bapi.services.contract

import fr.lantabex.pulsar.comm.bapi.model.contract.AugmentedSynthesisViewsBapi
import io.reactivex.rxjava3.functions.Function

/**
 * Takes owner before label, which is the reverse of ContractLabelUpdater, so callers must pass the
 * arguments in this order.
 */
internal class CardLabelUpdater(
    private val cardIdentifier: String,
    private val owner: String,
    private val label: String
) : Function<AugmentedSynthesisViewsBapi, AugmentedSynthesisViewsBapi> {

    override fun apply(augmentedSynthesisViewsBapi: AugmentedSynthesisViewsBapi) =
        augmentedSynthesisViewsBapi.updateCardLabel()

    /**
     * Null items stay null. An account is copied only when at least one of its cards matches.
     */
    private fun AugmentedSynthesisViewsBapi.updateCardLabel() =
        copy(items = this.items?.map { account ->
            if (account.identity?.augmentedCards?.any { it.cardId?.id == cardIdentifier } == true) {
                // The == true check above smart-casts identity and augmentedCards to non-null
                // here. Only the matching cards change: owner goes to cardHolder and label goes
                // to cardProductLabel.
                account.copy(identity = account.identity.createUpdatedAccount(account.identity.augmentedCards.map {
                    if (it.cardId?.id == cardIdentifier) {
                        it.copy(cardHolder = owner, cardProductLabel = label)
                    } else {
                        it
                    }
                }))
            } else {
                account
            }
        })
}
