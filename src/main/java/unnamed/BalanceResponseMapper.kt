package unnamed

import fr.lantabex.pulsar.comm.bapi.model.searchbalance.SearchBalanceBatchRootBapi
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import io.reactivex.rxjava3.functions.Function

/**
 * Maps a balance search response into account id to amount, or an empty map when it has no items.
 *
 */
object BalanceResponseMapper : Function<SearchBalanceBatchRootBapi, Map<String, Amount?>> {
    override fun apply(t: SearchBalanceBatchRootBapi) = toBalanceMap(t)

    /**
     * Any null along the chain gives an empty map. Items without an id share the "" key. With
     * duplicate ids, associate keeps the last item.
     */
    private fun toBalanceMap(searchBalanceBatchBapi: SearchBalanceBatchRootBapi) = searchBalanceBatchBapi
            .searchBalanceBatch
            ?.characteristics
            ?.searchBalanceItems
            ?.associate { bapi ->
                Pair(
                    bapi.characteristics?.accountPrdId?.id.orEmpty(),
                    Amount.fromDtoOrNull(bapi.characteristics?.balance)
                )
            }
            .orEmpty()
}
