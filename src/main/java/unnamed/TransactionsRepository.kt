/*
 * Fetches pages of account or card transactions and keeps the paging cursor between calls. Each
 * response's next link yields a recovery key, stored under the id and the following page number. A
 * page's call must therefore come after the previous page's response arrived, or it is sent
 * without a key.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.transactions.TransactionsSearchByCardBapi
import fr.lantabex.pulsar.comm.bapi.model.transactions.TransactionsSearchByContractBapi
import io.reactivex.rxjava3.core.Single

class TransactionsRepository(
    configuration: AppConfiguration,
    private val transactionApi: TransactionSearchRepository,
    private val urlParser: UrlUtils
) {
    companion object {
        const val ARG_RECOVERY_KEY = "recoveryKey"
        const val LINKS_NEXT = "next"
    }

    /**
     * Page size comes from configuration, 25 when unset.
     */
    private val pageSize: Int = configuration
        .getIntParam(AccountsParamKey.CLASSIC_PAGINATION_SIZE, 25)


    /**
     * Recovery keys stored per (id, page) pair and never removed here, so refetching a page reuses
     * its stored key.
     */
    private val accountNextKeys = mutableMapOf<Pair<String, Int>, String>()
    private val cardNextKeys = mutableMapOf<Pair<String, Int>, String>()

    fun getTransactionsForAccount(
        accountId: String,
        page: Int
    ): Single<Pair<Boolean, List<TransactionLight>>> {
        // A page with no stored key, such as the first one, is sent with a null recovery key.
        val nextKey = accountNextKeys[accountId to page]
        return transactionApi
            .searchByContract(
                contractId = accountId,
                recoveryKey = nextKey,
                pageSize = pageSize
            )
            .map { transactionsBapi: TransactionsSearchByContractBapi ->
                val transactions = transactionsBapi.items.orEmpty()
                    .map { item -> TransactionLight(item) }
                // hasNext is true whenever a next link exists, even if its recoveryKey parameter
                // is missing and an empty key is stored.
                val isHasNext = transactionsBapi.run { links?.get(LINKS_NEXT) }
                    ?.also { keyNext ->
                        accountNextKeys[accountId to page + 1] =
                            urlParser.getQueryParameter(keyNext, ARG_RECOVERY_KEY)
                                ?: ""
                    } != null
                isHasNext to transactions
            }
    }

    fun getTransactionsForCard(
        cardId: String,
        incurPeriodCode: String,
        page: Int
    ): Single<Pair<Boolean, List<TransactionLight>>> {
        val nextKey = cardNextKeys[cardId to page]
        return transactionApi.searchByCard(
            cardId = cardId,
            incurPeriod = incurPeriodCode,
            recoveryKey = nextKey,
            pageSize = pageSize
        )
            .map { transactionsBapi: TransactionsSearchByCardBapi ->
                val transactions = transactionsBapi.items.orEmpty()
                    .map { item -> TransactionLight(item) }
                    .sortedByDescending { it.postingDate }
                // Card items are re-sorted newest posting date first, and unlike accounts, hasNext
                // also requires the next link to be non-empty.
                val isHasNext = transactionsBapi.run { links?.get(LINKS_NEXT) }
                    ?.also { keyNext ->
                        cardNextKeys[cardId to page + 1] =
                            urlParser.getQueryParameter(keyNext, ARG_RECOVERY_KEY)
                                ?: ""
                    }?.isNotEmpty() ?: false
                isHasNext to transactions
            }
    }
}
