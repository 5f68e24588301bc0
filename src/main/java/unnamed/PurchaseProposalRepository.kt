/*
 * Fetches purchase proposals and maps them to view models. Fetching a single proposal invalidates
 * the proposals once the stream ends or is disposed.
 */
package unnamed

class PurchaseProposalRepository(private val apiFacade: PurchaseProposalResource): PurchaseProposalSource {
    override fun getPurchaseProposals(forceLoad: Boolean) =
        apiFacade.getPurchaseProposals(forceLoad)
            .map(PurchaseProposalListMapper)

    override fun getPurchaseProposal(myRequestId: String) =
        apiFacade.getPurchaseProposal(myRequestId)
            .map(PurchaseProposalMapper)
            .doFinally{ apiFacade.invalidateProposals() }
}
