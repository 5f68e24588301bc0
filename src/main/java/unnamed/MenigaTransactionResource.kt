package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.meniga.model.merchant.MerchantMeniga
import fr.lantabex.pulsar.comm.meniga.model.transaction.CommentValueMeniga
import fr.lantabex.pulsar.comm.meniga.model.transaction.SuggestionsMeniga
import fr.lantabex.pulsar.comm.meniga.model.transaction.TransactionCommentMeniga
import fr.lantabex.pulsar.comm.meniga.model.transaction.TransactionFilterMeniga
import fr.lantabex.pulsar.comm.meniga.model.transaction.TransactionMeniga
import fr.lantabex.pulsar.comm.meniga.model.transaction.TransactionSeriesOptionsMeniga
import fr.lantabex.pulsar.comm.meniga.model.transaction.TransactionSeriesRequestMeniga
import fr.lantabex.pulsar.comm.meniga.model.transaction.TransactionSeriesResponseMeniga
import fr.lantabex.pulsar.comm.meniga.model.transaction.TransactionSeriesSelectorMeniga
import fr.lantabex.pulsar.comm.meniga.model.transaction.TransactionUpdateCategoryModel
import fr.lantabex.pulsar.comm.meniga.model.transaction.TransactionUpdateFlagModel
import fr.lantabex.pulsar.comm.meniga.model.transaction.TransactionsMeniga
import fr.lantabex.pulsar.comm.meniga.resources.DataMenigaResource
import fr.lantabex.pulsar.comm.meniga.resources.MenigaResource
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import timber.log.Timber

/**
 * Meniga resource responsible for managing transactions and transaction series.
 */
class MenigaTransactionResource(
    cacheManager: ResourceRegistry,
    router: Router,
    dataSource: DataSource
) : CachedResourceRepository<MenigaResource>(cacheManager, router, dataSource) {

    // ---------------------------------------------------------------------------------------------
    // PUBLIC
    // ---------------------------------------------------------------------------------------------

    /**
     * Returns transaction series for the given [categoryIds]: one selector per category and one for all of them.
     * The result is cached with a [TopCategoriesKey] instance.
     *
     * Returns a [Single] of [TransactionSeriesResponseMeniga].
     */
    fun getTransactionSeriesByCategories(
        periodFrom: String,
        periodTo: String,
        categoryIds: List<Int>,
        isIncome: Boolean,
        withTransactionsIds: Boolean = false
    ): Single<TransactionSeriesResponseMeniga> {
        // The top-level filter limits the request to the period and all given categories, and the
        // selectors split it up. For categoryIds [3, 7] the selectors are [3], [7] and then [3,
        // 7], so the combined series is always last. An empty list leaves one selector with an
        // empty category list.
        val filter = TransactionFilterMeniga(periodFrom = periodFrom, periodTo = periodTo, categoryIds = categoryIds)
        // isIncome is not sent in the request. It only goes into the cache key, so two calls that
        // differ only by it are cached under separate keys.
        return dataSource
            .postResource(
                uri = router.buildUri(EndpointId.TRANSACTIONS_SERIES),
                resourceType = TransactionSeriesByCategoryTypeReference(),
                data = TransactionSeriesRequestMeniga(
                    transactionFilter = filter,
                    seriesSelectors = categoryIds.map { TransactionSeriesSelectorMeniga(TransactionFilterMeniga(categoryIds = listOf(it))) } +
                            TransactionSeriesSelectorMeniga(TransactionFilterMeniga(categoryIds = categoryIds)),
                    options = TransactionSeriesOptionsMeniga().copy(includeTransactions = withTransactionsIds)
                ),
                additionalHeaders = listOf(TransactionFilterPresets.userProfileFilter),
                queryParams = emptyList()
            )
            .cached(
                key = TopCategoriesKey(
                    periodFrom = periodFrom,
                    periodTo = periodTo,
                    isIncome = isIncome,
                    categoryIds = categoryIds
                )
            )
    }

    /**
     * Returns a [SuggestionsMeniga] from the [EndpointId.TRANSACTIONS_SUGGESTIONS] endpoint.
     */
    fun getTransactionSuggestions(
        parameters: Set<Pair<String, String>>
    ): Single<SuggestionsMeniga> {
        val uri = EndpointId.TRANSACTIONS_SUGGESTIONS
        val params = parameters.toList()
        val single = dataSource.getResource(
            uri = router.buildUri(uri),
            resourceType = SuggestionsTypeReference(),
            queryParams = params,
            additionalHeaders = emptyList()
        )
        // The logged type comes from a separate reference of the same SuggestionsMeniga type. This
        // runs when the Single is built, once per call.
        Timber.d("Get resource for uri $uri with params $params. Return type is ${SuggestionsReturnTypeReference().type}")
        return single
    }

    /**
     * Returns a [TransactionsMeniga] from the [EndpointId.TRANSACTIONS] endpoint.
     * If [cacheKey] is not null, the result is cached with it.
     */
    fun getTransactions(
        parameters: Set<Pair<String, String>>,
        cacheKey: SessionState?
    ): Single<TransactionsMeniga> {
        val uri = EndpointId.TRANSACTIONS
        val params = parameters.toList()
        val single = dataSource.getResource(
            uri = router.buildUri(uri),
            resourceType = TransactionsTypeReference(),
            queryParams = params,
            additionalHeaders = emptyList()
        )
        Timber.d("Get resource for uri $uri with params $params. Return type is ${TransactionsReturnTypeReference().type}")
        // Without a key the Single is returned as is, so every call goes to the endpoint.
        return if (cacheKey != null) {
            single.cached(key = cacheKey)
        } else {
            single
        }
    }

    /**
     * Updates a transaction category by returning [TransactionMeniga].
     *
     * @param transactionId Id of the transaction to update
     * @param newCategoryId Id of the new category
     * @param isMultiple if true, preset [TransactionFilterPresets.recategorizePastFilter] will be added to the query.
     * @param isPro Is pro preference active
     */
    fun updateTransactionCategory(
        transactionId: Int,
        newCategoryId: Int,
        isMultiple: Boolean,
        isPro: Boolean
    ): Single<TransactionMeniga> {
        // listOfNotNull drops the recategorize preset when isMultiple is false, and the profile
        // header is always present. Header order: isMultiple=true, isPro=false gives
        // [recategorizePastFilter, userProfileFilter]; isMultiple=false, isPro=true gives
        // [businessProfileFilter]. filterVisibleItems runs before cacheWithKey sees the value.
        // shouldRemovePrevious replaces the entry under TransactionItemKey, the key getTransaction
        // reads.
        return dataSource
            .putResource(
                uri = router.buildUri(EndpointId.TRANSACTIONS_ID, transactionId),
                resourceType = TransactionUpdateTypeReference(),
                data = TransactionUpdateCategoryModel(categoryId = newCategoryId),
                additionalHeaders = buildHeaders(
                    listOfNotNull(
                        if (!isMultiple) null else TransactionFilterPresets.recategorizePastFilter,
                        if (isPro) TransactionFilterPresets.businessProfileFilter else TransactionFilterPresets.userProfileFilter,
                    )
                )
            )
            .map(TransactionExtractor)
            .doOnSuccess { cacheManager.filterVisibleItems() }
            .cached(
                key = TransactionItemKey(transactionId),
                refresh = true
            )
    }

    /**
     * Updates a transaction comment by returning [TransactionCommentMeniga].
     *
     * @param transactionId Id of the transaction to update
     * @param commentId Id of the comment to update
     * @param comment New comment value.
     * @param isPro Is pro preference active.
     */
    fun updateTransactionComment(
        transactionId: Int,
        commentId: Int,
        comment: String,
        isPro: Boolean
    ): Single<TransactionCommentMeniga> {
        // Only the tags cache is invalidated, and only on success. The TransactionItemKey entry
        // for this transaction is left as it was.
        return dataSource
            .putResource(
                uri = router.buildUri(EndpointId.TRANSACTIONS_COMMENTS_ID, transactionId, commentId),
                resourceType = TransactionCommentUpdateTypeReference(),
                data = CommentValueMeniga(comment = comment),
                additionalHeaders = buildHeaders(
                    listOf(
                        if (isPro) TransactionFilterPresets.businessProfileFilter else TransactionFilterPresets.userProfileFilter
                    )
                )
            )
            .map(TransactionCommentItemExtractor)
            .doOnSuccess { cacheManager.filterTagItems() }
    }

    /**
     * Updates a transaction flag by returning [TransactionMeniga].
     *
     * @param transactionId Id of the transaction to update
     * @param isFlagged Update the isflagged value to this given value
     * @param isPro Is pro tenant
     */
    fun updateTransactionFlag(
        transactionId: Int,
        isFlagged: Boolean,
        isPro: Boolean
    ): Single<TransactionMeniga> {
        // This is the reverse order from the category update. Here the value passes through
        // cacheWithKey first, and the flags cache is invalidated only after that.
        return dataSource
            .putResource(
                uri = router.buildUri(EndpointId.TRANSACTIONS_ID, transactionId),
                resourceType = TransactionFlagTypeReference(),
                data = TransactionUpdateFlagModel(isFlagged = isFlagged),
                additionalHeaders = buildHeaders(
                    listOf(
                        if (isPro) TransactionFilterPresets.businessProfileFilter else TransactionFilterPresets.userProfileFilter
                    )
                )
            )
            .map(TransactionFlagExtractor)
            .cached(
                key = TransactionItemKey(transactionId),
                refresh = true
            )
            .doOnSuccess { cacheManager.filterSelectableItems() }
    }

    /**
     * Adds a comment to the specified transaction.
     *
     * @param transactionId Id of the transaction to update
     * @param comment Comment value
     * @param isPro If true, adds the pro profile in header
     */
    fun createTransactionComment(
        transactionId: Int,
        comment: String,
        isPro: Boolean
    ): Single<TransactionCommentMeniga> {
        // The headers go straight to postResource, without buildHeaders as the PUT methods use.
        return dataSource
            .postResource(
                uri = router.buildUri(EndpointId.TRANSACTIONS_COMMENTS, transactionId),
                resourceType = TransactionCommentTypeReference(),
                data = CommentValueMeniga(comment = comment),
                additionalHeaders = listOf(
                    if (isPro) TransactionFilterPresets.businessProfileFilter else TransactionFilterPresets.userProfileFilter
                ),
                queryParams = emptyList()
            )
            .map(TransactionCommentExtractor)
            .doOnSuccess { cacheManager.filterTagItems() }
    }

    /**
     * Deletes the comment associated to a transaction.
     *
     * @param transactionId Id of the transaction to update
     * @param commentId Id of the comment to delete
     * @param isPro Is pro tenant
     */
    fun deleteTransactionComment(
        transactionId: Int,
        commentId: Int,
        isPro: Boolean
    ): Completable {
        // The args fill the TRANSACTIONS_COMMENTS_ID path in order: transactionId, then commentId,
        // as in updateTransactionComment.
        return deleteResource(
            resourcePath = EndpointId.TRANSACTIONS_COMMENTS_ID,
            args = arrayOf(transactionId, commentId),
            headers = listOf(if (isPro) TransactionFilterPresets.businessProfileFilter else TransactionFilterPresets.userProfileFilter)
        ).doOnComplete {
            // This runs only on completion, so a failed delete leaves the tags cache untouched.
            cacheManager.filterTagItems()
        }
    }

    /**
     * Returns series of transactions with their balance for incomes and expenses types of transactions.
     * The transactions are separated into given periods indicated by [periodFrom] and [periodTo].
     */
    fun getTransactionIncomeExpenseSeries(
        periodFrom: String,
        periodTo: String
    ): Single<TransactionSeriesResponseMeniga> {
        // There are three selectors in a fixed order: income, expenses, then both combined. The
        // top-level filter already covers both codes. The cache key holds only the period.
        val income = listOf("Income")
        val expenses = listOf("Expenses")
        val budgetItem = income + expenses
        val filter = TransactionFilterMeniga(periodFrom = periodFrom, periodTo = periodTo, categoryTypes = budgetItem)
        return dataSource
            .postResource(
                uri = router.buildUri(EndpointId.TRANSACTIONS_SERIES),
                resourceType = TransactionSeriesByTypeTypeReference(),
                data = TransactionSeriesRequestMeniga(
                    transactionFilter = filter,
                    seriesSelectors = listOf(
                        TransactionSeriesSelectorMeniga(TransactionFilterMeniga(categoryTypes = income)),
                        TransactionSeriesSelectorMeniga(TransactionFilterMeniga(categoryTypes = expenses)),
                        TransactionSeriesSelectorMeniga(TransactionFilterMeniga(categoryTypes = budgetItem)),
                    )
                ),
                additionalHeaders = listOf(TransactionFilterPresets.userProfileFilter),
                queryParams = emptyList()
            ).cached(
                key = BalanceKey(
                    periodFrom = periodFrom,
                    periodTo = periodTo
                )
            )
    }

    /**
     * Returns a [MerchantMeniga] cached with a [MerchantItemKey] built from [merchantId] (-1 if null).
     */
    fun getMerchant(merchantId: Int?): Single<MerchantMeniga> =
        Single.just(MerchantMeniga())
            .cached(key = MerchantItemKey(merchantId ?: -1))

    /**
     * Returns a [TransactionMeniga] cached with a [TransactionItemKey].
     */
    fun getTransaction(transactionId: Int): Single<TransactionMeniga> =
        Single.just(TransactionMeniga())
            .cached(key = TransactionItemKey(id = transactionId))

    /** The headers of a PUT request: the profile presets it is given. */
    private fun buildHeaders(headers: List<Pair<String, String>>): List<Pair<String, String>> = headers

    /** Deletes the resource at the route of the path, formatted with the args, sending the headers. */
    private fun deleteResource(resourcePath: TextSource, args: Array<out Any>, headers: List<Pair<String, String>>): Completable =
        dataSource.deleteResource(router.buildUri(resourcePath, *args), additionalHeaders = headers)

    // ---------------------------------------------------------------------------------------------
    // REFERENCES
    // ---------------------------------------------------------------------------------------------

    private class TransactionSeriesByCategoryTypeReference : TypeReference<TransactionSeriesResponseMeniga>()

    /**
     * These subclasses keep the full generic type at runtime for Jackson. With type erasure alone,
     * the argument of DataMenigaResource would be lost.
     */
    private class TransactionCommentTypeReference : TypeReference<DataMenigaResource<TransactionCommentMeniga>>()

    /**
     * Unwraps the item from the DataMenigaResource envelope. It holds no state, so one object
     * serves every call.
     */
    private object TransactionCommentExtractor : Function<DataMenigaResource<TransactionCommentMeniga>, TransactionCommentMeniga> {
        override fun apply(t: DataMenigaResource<TransactionCommentMeniga>): TransactionCommentMeniga = checkNotNull(t.item)
    }

    private class TransactionSeriesByTypeTypeReference : TypeReference<TransactionSeriesResponseMeniga>()

    private class SuggestionsTypeReference : TypeReference<SuggestionsMeniga>()

    /**
     * Used only to print the type name in the debug log, never for decoding.
     */
    private class SuggestionsReturnTypeReference : TypeReference<SuggestionsMeniga>()

    private class TransactionsTypeReference : TypeReference<TransactionsMeniga>()

    /**
     * Used only for the debug log in getTransactions.
     */
    private class TransactionsReturnTypeReference : TypeReference<TransactionsMeniga>()

    private class TransactionUpdateTypeReference : TypeReference<DataMenigaResource<TransactionMeniga>>()

    private object TransactionExtractor : Function<DataMenigaResource<TransactionMeniga>, TransactionMeniga> {
        override fun apply(t: DataMenigaResource<TransactionMeniga>): TransactionMeniga = checkNotNull(t.item)
    }

    private class TransactionCommentUpdateTypeReference : TypeReference<DataMenigaResource<TransactionCommentMeniga>>()

    private object TransactionCommentItemExtractor : Function<DataMenigaResource<TransactionCommentMeniga>, TransactionCommentMeniga> {
        override fun apply(t: DataMenigaResource<TransactionCommentMeniga>): TransactionCommentMeniga = checkNotNull(t.item)
    }

    /**
     * Flag and category updates share the same response shape, DataMenigaResource of
     * TransactionMeniga.
     */
    private class TransactionFlagTypeReference : TypeReference<DataMenigaResource<TransactionMeniga>>()

    private object TransactionFlagExtractor : Function<DataMenigaResource<TransactionMeniga>, TransactionMeniga> {
        override fun apply(t: DataMenigaResource<TransactionMeniga>): TransactionMeniga = checkNotNull(t.item)
    }
}
