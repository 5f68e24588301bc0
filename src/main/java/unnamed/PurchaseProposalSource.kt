package unnamed

import io.reactivex.rxjava3.core.Single

/**
 * The customer's purchase proposals (their requests in progress): the list, or one by its id.
 */
interface PurchaseProposalSource {
    fun getPurchaseProposals(forceLoad: Boolean): Single<List<PurchaseProposalActionView>>

    fun getPurchaseProposal(myRequestId: String): Single<PurchaseProposalActionView>
}
