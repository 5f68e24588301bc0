/*
 * Loads, searches and edits bank transactions through a remote transaction API and turns the raw
 * responses into app transaction models. Most list reads first work out whether the user, account
 * or card is professional. They then build a TransactionQuery that carries the configured page
 * size, and zip the API page with the account list and categories before TransactionMapper maps
 * them. Comment edits fetch the transaction, reject it if its id is null, take the professional
 * flag from its account, call the API, and hand an updated copy to the resource registry. Series
 * methods return totals by position instead of transaction lists.
 */
package unnamed

import fr.lantabex.pulsar.accounts.domain.repository.helper.TransactionQuery
import fr.lantabex.pulsar.comm.meniga.model.transaction.SuggestionMeniga
import fr.lantabex.pulsar.comm.meniga.model.transaction.TransactionMeniga
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.await
import java.util.NoSuchElementException
import kotlin.Triple

/**
 * Holds no mutable state of its own, since every field is a val, so each call builds a new Rx
 * chain from the injected collaborators.
 */
class TransactionRepository(
    configuration: AppConfiguration,
    private val transactionApi: MenigaTransactionResource,
    private val transactionHelper: TransactionMapper,
    private val synthesisRepository: ContractAccountsRepository,
    private val categoryRepository: CategoryRepository,
    private val cacheManager: ResourceRegistry
) {
    /**
     * Read once at construction, with 25 as the fallback given to getIntParam, so every paginated
     * query from this instance uses the same page size.
     */
    private val pageSize =
        configuration.getIntParam(AccountsParamKey.AUGMENTED_PAGINATION_SIZE,
            25
        )

    /**
     * One shared instance, emitted whenever the API returns a transaction whose id is null.
     */
    private val transactionNotFoundException = NoSuchElementException("Transaction not found")

    /**
     * request() splits the query into a period and its parameters. The three sources run together
     * through zip, so an error from the transactions or the accounts fails the whole Single. A
     * category error becomes an empty list, so transactions still map without category data. The
     * Int is meta.totalCount, or 0 when absent, and not the size of the mapped list.
     */
    private fun getTransactions(requestType: TransactionQuery, isPro: Boolean): Single<Pair<Int, List<Transaction2>>> {
        val (period, requestParams) = requestType.request()
        return Single.zip(
            transactionApi.getTransactions(period, requestParams),
            synthesisRepository.getAccounts2(),
            categoryRepository.getCategories(isPro).onErrorReturn { emptyList() },
            { transactions, accounts, categories ->
                val sizeTransactions = transactions.meta.totalCount ?: 0
                sizeTransactions to transactionHelper.toTransactions(transactions, accounts, categories)
            }
        )

    }

    /**
     * Always runs with isPro false and no PageData, so the non-professional category set is used
     * and no page is requested.
     */
    fun getMerchantTransactions(
        merchantId: String,
        dateFrom: String,
        dateTo: String,
    ): Single<Pair<Int, List<Transaction2>>> = getTransactions(TransactionQuery.CoachSubscriptions(merchantId, dateFrom, dateTo), false)

    /**
     * Uses non-professional categories and the shared page size. For example, page 2 sends
     * PageData(2, pageSize) unchanged to the query.
     */
    fun getTransactionsByCategories(
        categoryIds: List<Int>,
        dateFrom: String,
        dateTo: String,
        page: Int
    ): Single<Pair<Int, List<Transaction2>>> =
        getTransactions(TransactionQuery.TopCategories(categoryIds, dateFrom, dateTo, PageData(page, pageSize)), false)

    /**
     * A null pfmId is sent as an empty string to the professional lookup but kept as null in the
     * search parameters. Each TextItem subtype fills exactly one search field, and the following
     * copy sets isPro once for all branches.
     */
    fun searchTransactions(
        suggestion: TextItem,
        pfmId: String?,
        page: Int,
        instructionId: String?,
        granularityCodes: List<ResultCode>?,
    ): Single<Pair<Int, List<Transaction2>>> =
        synthesisRepository.isPro2(pfmId ?: "")
            .flatMap { isProClient ->
                val params = when (suggestion) {
                    is TextItem.Category -> SearchParameters(
                        pfmId = pfmId,
                        categoryId = suggestion.id,
                        instructionId = instructionId,
                        granularityCodes = granularityCodes
                    )
                    is TextItem.Tag -> SearchParameters(
                        pfmId = pfmId,
                        tags = suggestion.text,
                        instructionId = instructionId,
                        granularityCodes = granularityCodes
                    )
                    is TextItem.Comment -> SearchParameters(
                        pfmId = pfmId,
                        comment = suggestion.text,
                        instructionId = instructionId,
                        granularityCodes = granularityCodes
                    )
                    is TextItem.Label -> SearchParameters(
                        pfmId = pfmId,
                        label = suggestion.text,
                        instructionId = instructionId,
                        granularityCodes = granularityCodes
                    )
                    is TextItem.Merchant -> SearchParameters(
                        pfmId = pfmId,
                        merchantIds = suggestion.ids,
                        instructionId = instructionId,
                        granularityCodes = granularityCodes
                    )
                }.copy(isPro = isProClient)
                // The same resolved flag drives both the query parameters and the category set
                // chosen in getTransactions.
                val requestType = TransactionQuery.ClassicSearch(params, PageData(page, pageSize))
                getTransactions(requestType, isProClient)
            }


    /**
     * The steps are: fetch the transaction, check its id, resolve the professional flag from its
     * account id as a string, update through the API, then register a copy whose comments list
     * holds only the returned comment. Other comments from the fetched transaction are not in that
     * copy. ignoreElement drops the registry result, so await only completes or rethrows the first
     * error.
     */
    suspend fun updateTransactionComment(transactionId: Int, commentId: Int, comment: String) = transactionApi.getTransaction(transactionId)
        .flatMap { transaction ->
            if (transaction.id == null) {
                Single.error(transactionNotFoundException)
            } else {
                synthesisRepository.isProAccount2(transaction.accountId.toString())
                    .flatMap { isPro ->
                        transactionApi.updateTransactionComment(
                            transactionId,
                            commentId,
                            comment,
                            isPro
                        )
                    }
                    .flatMap { commentMeniga ->
                        val transactionWithComment = transaction.copy(
                            comments = listOf(commentMeniga)
                        )
                        // The registered source is a Single.just of the copy, built from the
                        // transaction as fetched before the update plus the new comment.
                        cacheManager.getOrRegisterProvider(
                            TransactionItemKey(transactionId),
                            Single.just(transactionWithComment)
                        )
                    }
            }
        }.ignoreElement().await()

    /**
     * Differs from the other list reads because it keeps the whole response meta as a SearchResult
     * instead of just a count. The client counts as professional if the lookup says so or if the
     * filter asks for ClientType.PROFESSIONAL. A non-professional user filtering professional
     * accounts therefore still gets professional parameters and categories.
     */
    fun advancedSearchTransactions(
        pfmId: String?,
        search: String,
        instructionId: String? = null,
        granularityCodes: List<ResultCode>? = null,
        transactionFilter: AdvancedSearchFilter,
        page: Int = 0
    ): Single<Pair<SearchResult, List<Transaction2>>> = synthesisRepository.isPro2(pfmId ?: "")
        .flatMap { isPro ->
            val isClientPro = isPro || transactionFilter.accountType == ClientType.PROFESSIONAL
            val advSearchParams = AdvancedSearchParameters(
                pfmId,
                search,
                instructionId,
                granularityCodes,
                isClientPro)
            val requestType = TransactionQuery.AdvancedSearch(advSearchParams, transactionFilter, PageData(page, pageSize))
            val (period, requestParams) = requestType.request()
            // Repeats the zip from getTransactions because the result needs meta rather than
            // totalCount. ::Triple packs the three results, which map then destructures. A
            // category error again falls back to an empty list.
            Single.zip(
                transactionApi.getTransactions(period, requestParams),
                synthesisRepository.getAccounts2(),
                categoryRepository.getCategories(isClientPro).onErrorReturn { emptyList() },
                ::Triple
            ).map { (transactions, accounts, categories) ->
                SearchResult(transactions.meta) to transactionHelper.toTransactions(transactions, accounts, categories)
            }
        }

    /**
     * Follows the same order as updateTransactionComment, but creates the comment. The registered
     * copy holds only the newly added comment.
     */
    suspend fun createTransactionComment(transactionId: Int, comment: String) = transactionApi.getTransaction(transactionId)
        .flatMap { transaction ->
            if (transaction.id == null) {
                Single.error(transactionNotFoundException)
            } else {
                synthesisRepository.isProAccount2(transaction.accountId.toString())
                    .flatMap { isPro ->
                        transactionApi.createTransactionComment(
                            transactionId = transactionId,
                            comment = comment,
                            isPro = isPro)
                    }
                    .flatMap { addedComment ->
                        val transactionWithComment = transaction.copy(
                            comments = listOf(addedComment)
                        )
                        cacheManager.getOrRegisterProvider(
                            TransactionItemKey(transactionId),
                            Single.just(transactionWithComment)
                        )
                    }
            }
        }.ignoreElement().await()

    /**
     * andThen starts the registration only after the delete completes. A failed delete skips it
     * and its error reaches await. The registered copy has an empty comments list.
     */
    suspend fun deleteTransactionComment(transactionId: Int, commentId: Int) = transactionApi.getTransaction(transactionId)
        .flatMap { transaction ->
            if (transaction.id == null) {
                Single.error(transactionNotFoundException)
            } else {
                synthesisRepository.isProAccount2(transaction.accountId.toString())
                    .flatMap { isPro ->
                        transactionApi.deleteTransactionComment(
                            transactionId = transactionId,
                            commentId = commentId,
                            isPro = isPro
                        ).andThen(
                            cacheManager.getOrRegisterProvider(
                                TransactionItemKey(transactionId),
                                Single.just(transaction.copy(comments = emptyList()))
                            )
                        )
                    }
            }
        }.ignoreElement().await()

    /**
     * The account's professional flag is used twice: inside the Account query and to pick the
     * category set. The sort flag is passed through to the query unchanged.
     */
    fun getAccountTransactions(
        pfmId: String,
        isSortedByAccountingDate: Boolean,
        transactionFilter: AdvancedSearchFilter,
        page: Int,
    ): Single<Pair<Int, List<Transaction2>>> =
        synthesisRepository.isProAccount2(pfmId)
            .flatMap { isProAccount ->
                getTransactions(
                    TransactionQuery.Account(
                        pfmId,
                        isProAccount,
                        transactionFilter,
                        isSortedByAccountingDate,
                        PageData(page, pageSize)
                    ), isProAccount
                )
            }

    /**
     * Same shape as getAccountTransactions, but the professional flag comes from the card lookup
     * and there is no sort option.
     */
    fun getCardTransactions(
        pfmId: String,
        transactionFilter: AdvancedSearchFilter,
        page: Int,
    ): Single<Pair<Int, List<Transaction2>>> =
        synthesisRepository.isProCard2(pfmId)
            .flatMap { isProCard ->
                getTransactions(
                    TransactionQuery.Card(
                        pfmId,
                        isProCard,
                        transactionFilter,
                        PageData(page, pageSize)
                    ), isProCard
                )
            }

    /**
     * Expense listing over the given period, with non-professional categories and the shared page
     * size.
     */
    fun getExpenseTransactions(periodFrom: String, periodTo: String, page: Int): Single<Pair<Int, List<Transaction2>>> =
        getTransactions(
            TransactionQuery.IncomeExpenses(
                periodFrom,
                periodTo,
                CategoryType.EXPENSES,
                PageData(page, pageSize)
            ), false
        )

    /**
     * Reads series by position rather than by name, using the first value's nettoAmount from each
     * data entry.
     */
    fun getExpenseSeries(periodFrom: String, periodTo: String): Single<ExpensesAndIncome> =
        transactionApi.getTransactionIncomeExpenseSeries(periodFrom, periodTo)
            .map { response ->
                val amounts = response.data?.map {
                    it.values?.firstOrNull()?.nettoAmount
                }
                // Index 0 is income, 1 is expenses and 2 is balance. If data has only two entries,
                // getOrNull(2) gives null, and that null is what Amount.fromDoubleOrNull receives
                // for balance.
                return@map ExpensesAndIncome(
                    expenses = Amount.fromDoubleOrNull(amounts?.getOrNull(1)),
                    income = Amount.fromDoubleOrNull(amounts?.getOrNull(0)),
                    balance = Amount.fromDoubleOrNull(amounts?.getOrNull(2))
                )
            }

    /**
     * Both lookups must succeed for zip to emit. The professional flag comes from the account, not
     * the card.
     */
    fun getGlobalCardPayments(
        accountPfmId: String,
        cardId: String,
        instructionId: String,
        transactionFilter: AdvancedSearchFilter,
        page: Int,
    ): Single<Pair<Int, List<Transaction2>>> =
        Single.zip(
            synthesisRepository.isProAccount2(accountPfmId),
            synthesisRepository.getCardByPfmId(cardId)
        ) { isProAccount: Boolean, card: PfmCard ->
            Pair(isProAccount, card)
        }.flatMap {
            val (isProAccount, pfmCard) = it
            // The query uses the pfmId of the card that was found, not the cardId argument. A null
            // pfmId becomes an empty string.
            val cardPfmId = pfmCard.pfmId.orEmpty()
            getTransactions(
                TransactionQuery.GlobalCardPayment(
                    cardPfmId,
                    instructionId,
                    isProAccount,
                    transactionFilter,
                    PageData(page, pageSize)
                ),
                isProAccount
            )
        }

    /**
     * Remittances are keyed by the account pfmId, and the account's professional flag picks both
     * the query variant and the category set.
     */
    fun getGlobalCardRemittances(
        pfmId: String,
        instructionId: String,
        isSortedByAccountingDate: Boolean,
        transactionFilter: AdvancedSearchFilter,
        page: Int,
    ): Single<Pair<Int, List<Transaction2>>> =
        synthesisRepository.isProAccount2(pfmId)
            .flatMap { isProAccount ->
                getTransactions(
                    TransactionQuery.GlobalCardRemittance(
                        pfmId,
                        instructionId,
                        isProAccount,
                        transactionFilter,
                        isSortedByAccountingDate,
                        PageData(page, pageSize)
                    ), isProAccount
                )
            }

    /**
     * Mirrors getExpenseTransactions with CategoryType.INCOME.
     */
    fun getIncomeTransactions(periodFrom: String, periodTo: String, page: Int): Single<Pair<Int, List<Transaction2>>> =
        getTransactions(
            TransactionQuery.IncomeExpenses(
                periodFrom,
                periodTo,
                CategoryType.INCOME,
                PageData(page, pageSize)
            ), false
        )

    /**
     * Categories are always fetched with false, and then only subcategories matching the isPro
     * type through matchesType are kept. Because pairing is by position, three kept categories
     * lead to four expected values: indices 0 to 2 map to categories and the fourth is the total.
     */
    fun getSeries(periodFrom: String, periodTo: String, isPro: Boolean) =
        categoryRepository.getCategories(false).flatMap { categories ->
            val categoryIds = categories.filter { it.parentId != null && it.matchesType(isPro) }

            // The request sends only subcategories (non-null parentId) of the requested type. The
            // response is paired by position with that same filtered list, so each value before the
            // total must map to categoryIds at the same index.
            transactionApi.getTransactionSeriesByCategories(
                periodFrom,
                periodTo,
                categoryIds.map(Category::id),
                isPro
            ).map { response ->
                val values = response.data?.flatMap { it.values ?: emptyList() }
                // The series come back in selector order: one per filtered category, then the overall total
                val categorySeries = values
                    ?.dropLast(1)
                    ?.mapIndexed { index, series ->
                        TransactionCategory3(
                            category = categoryIds[index],
                            amount = Amount.fromDoubleOrNull(series.nettoAmount),
                            creditAmount = Amount.fromDoubleOrNull(series.totalPositive),
                            debitAmount = Amount.fromDoubleOrNull(series.totalNegative)
                        )
                    }
                // The last value is the overall total, and it is null when the response has no
                // values.
                val totalAmount = values?.lastOrNull()?.nettoAmount

                // categorySeries is null when the response has no data, and an empty list when
                // data holds only the total.
                TransactionSeries(
                    totalAmount = Amount.fromDoubleOrNull(totalAmount),
                    categorySeries = categorySeries
                )
            }
        }


    /**
     * accountId may be null and is passed to isProAccount2 as it is. Suggestions are sorted by
     * upper-cased text. Kotlin's compareBy puts null texts first. The fold then adds each
     * suggestion through addSuggestion, whose returned list becomes the next accumulator.
     */
    fun getSuggestions(
        query: String,
        accountId: String?,
        instructionId: String? = null,
        granularityCodes: List<ResultCode>? = null,
        ): Single<List<TextItem>> = synthesisRepository.isProAccount2(accountId)
        .flatMap { isPro ->
            val requestType = TransactionQuery.Suggestions(query, accountId, isPro, instructionId, granularityCodes)
            // Only the first element of the query's request pair is sent to the suggestions
            // endpoint.
            transactionApi.getTransactionSuggestions(requestType.request().first)
                .map { response ->
                    response.data
                        .sortedWith(compareBy { it.text?.toUpperFrench() })
                        .fold<SuggestionMeniga, MutableList<TextItem>>(mutableListOf()) { suggestions, suggestion ->
                            transactionHelper.addSuggestion(suggestions, suggestion)
                        }
                }
        }

        /**
         * Sends two flags: the caller's isPro and the account's professional flag as isPro2. It
         * loads the full transaction, including accounts, categories and merchant, though only
         * accountId is read here. A missing transaction fails with the shared exception before any
         * update.
         */
        fun updateTransactionCategory(transactionId: Int, categoryId: Int, isPro: Boolean): Single<TransactionMeniga> =
        getTransactionById(transactionId).flatMap { newTransaction ->
            synthesisRepository.isProAccount2(newTransaction.accountId)
                .flatMap { isPro2 -> transactionApi.updateTransactionCategory(transactionId, categoryId, isPro, isPro2) }
        }

    /**
     * Resolves the account's professional flag the same way as the category update, then sends the
     * flag change with it.
     */
    fun updateTransactionFlag(transactionId: Int, flag: Boolean): Single<TransactionMeniga> =
        getTransactionById(transactionId)
            .flatMap { newTransaction ->
                synthesisRepository.isProAccount2(newTransaction.accountId)
                    .flatMap { isPro -> transactionApi.updateTransactionFlag(transactionId, flag, isPro) }
            }

    /**
     * Once the id check passes, the professional flag of the account selects the category set.
     * Accounts, categories and the merchant then load in parallel, and a merchant fetch error
     * fails the whole lookup. The merchant is wrapped in a one-item list only when its id is
     * non-null. Otherwise the mapper gets an empty list.
     */
    fun getTransactionById(transactionId: Int): Single<Transaction2> =
        transactionApi.getTransaction(transactionId)
            .flatMap { transaction ->
                if (transaction.id == null) {
                    Single.error(transactionNotFoundException)
                } else {
                    synthesisRepository.isProAccount2(transaction.accountId.toString())
                        .flatMap { isProAccount ->
                            Single.zip(
                                synthesisRepository.getAccounts2(),
                                categoryRepository.getCategories(isProAccount).onErrorReturn { emptyList() },
                                transactionApi.getMerchant(transaction.merchantId)
                            ) { accounts , categories, merchant ->
                                transactionHelper.toTransaction(
                                    transaction,
                                    accounts,
                                    categories,
                                    listOf(Merchant(merchant)).takeIf { merchant.id != null } ?: emptyList()
                                )
                            }
                        }
                }
            }
}
