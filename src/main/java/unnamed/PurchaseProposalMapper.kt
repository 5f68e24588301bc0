/*
 * Rx mapping function that wraps one purchase proposal response in its view model, so it can be
 * passed straight to map.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.purchasefolder.PurchaseProposalActionViewResponseBapi
import io.reactivex.rxjava3.functions.Function

object PurchaseProposalMapper : Function<PurchaseProposalActionViewResponseBapi, PurchaseProposalActionView> {
    override fun apply(purchaseProposalActionViewResponseBapi: PurchaseProposalActionViewResponseBapi) = PurchaseProposalActionView(purchaseProposalActionViewResponseBapi)
}
