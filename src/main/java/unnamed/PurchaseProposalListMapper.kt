/*
 * Rx mapping function that turns a HAL resource list of purchase proposal responses into view
 * models, one per item, in the same order.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.purchasefolder.PurchaseProposalActionViewResponseBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResourceList
import io.reactivex.rxjava3.functions.Function

object PurchaseProposalListMapper : Function<HalResourceList<PurchaseProposalActionViewResponseBapi>, List<PurchaseProposalActionView>> {
    override fun apply(purchaseProposalActionViewList: HalResourceList<PurchaseProposalActionViewResponseBapi>) =
            purchaseProposalActionViewList.items.map { PurchaseProposalActionView(it) }
}
