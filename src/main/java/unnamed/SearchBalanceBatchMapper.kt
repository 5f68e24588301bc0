package unnamed

import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.searchbalance.SearchBalanceBatchCharacteristicsBapi
import fr.lantabex.pulsar.comm.bapi.model.searchbalance.SearchBalanceBatchRootBapi
import fr.lantabex.pulsar.comm.bapi.model.searchbalance.SearchBalanceCharacteristicsBapi
import io.reactivex.rxjava3.functions.Function

/**
 * The batch answers in the order of the ids sent: a balance item that comes back without its
 * account id takes the id sent at its position. Items that carry an id are kept as they are.
 */
class SearchBalanceBatchMapper(
    private val ids: List<Pair<String, String>>
) : Function<SearchBalanceBatchRootBapi, SearchBalanceBatchRootBapi> {

    override fun apply(root: SearchBalanceBatchRootBapi): SearchBalanceBatchRootBapi {
        val batch = root.searchBalanceBatch ?: return root
        val items = batch.characteristics?.searchBalanceItems ?: return root
        val named = items.mapIndexed { index, item ->
            val sent = ids.elementAtOrNull(index)
            if (sent == null || item.characteristics?.accountPrdId?.id != null) item
            else item.copy(characteristics = (item.characteristics ?: SearchBalanceCharacteristicsBapi())
                .copy(accountPrdId = IdBapi(sent.first, sent.second)))
        }
        val mapped = batch.copy(characteristics = SearchBalanceBatchCharacteristicsBapi(named))
            .also { it.links = batch.links; it.restStatus = batch.restStatus }
        return root.copy(searchBalanceBatch = mapped).also { it.links = root.links; it.restStatus = root.restStatus }
    }
}
