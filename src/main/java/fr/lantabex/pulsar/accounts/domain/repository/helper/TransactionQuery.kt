/*
 * Turns each kind of transaction lookup into a set of string key/value query parameters, built by
 * a SearchQueryFactory.create block that calls the add* helpers for that variant. Every variant
 * exposes the same request() call, so callers can handle any TransactionQuery in the same way. All
 * variants except Suggestions pass the parameter set through the query extension. That extension
 * pairs the set with a TransactionRequestKey made from the joined parameters plus coach, tag and
 * flag markers. Suggestions pairs its set with null instead. The variants differ only in which
 * helpers they call and which of their fields feed them.
 */
package fr.lantabex.pulsar.accounts.domain.repository.helper

import java.time.format.DateTimeFormatter
import unnamed.AdvancedSearchParameters
import unnamed.ClientType
import unnamed.CategoryType
import unnamed.PageData
import unnamed.ResultCode
import unnamed.SearchParameters
import unnamed.SearchQueryFactory
import unnamed.SessionState
import unnamed.TextEncoding
import unnamed.AdvancedSearchFilter
import unnamed.TransactionRequestKey

/**
 * Being sealed, the data classes below are the only variants, so a when over a TransactionQuery
 * can be exhaustive without an else branch.
 */
sealed interface TransactionQuery {

    @Suppress("LongParameterList")
    data class IncomeExpenses(
        val dateFrom: String,
        val dateTo: String,
        val categoryType: CategoryType,
        val pageData: PageData
    ) : TransactionQuery {

        /**
         * Asks for ST and XT result codes with a default AdvancedSearchFilter and no instruction
         * id, limited to the period and category type given, with paging from pageData; its key
         * carries isCoachRelated = true.
         */
        override fun request(): Pair<Set<Pair<String, String>>, SessionState> =
            SearchQueryFactory.create(TextEncoding.UTF8) {
                addSortOrder(false)
                addIncludeMerchant()
                addIncludeDisabledAccounts(false)
                addParsedData(
                    listOf(ResultCode.ST, ResultCode.XT),
                    AdvancedSearchFilter(),
                    null
                )
                addPeriodFrom(dateFrom)
                addPeriodTo(dateTo)
                addCategoryTypes(categoryType.type)
                addSkip(pageData)
                addTake(pageData)
            }.query(isCoachRelated = true)
    }


    data class CoachSubscriptions(
        val merchantId: String,
        val dateFrom: String,
        val dateTo: String
    ) : TransactionQuery {

        /**
         * Filters on a single merchant id and a period with no paging. Like TopCategories, it
         * calls create without an encoding argument, so the factory's own default encoding
         * applies.
         */
        override fun request(): Pair<Set<Pair<String, String>>, SessionState> =
            SearchQueryFactory.create {
                addSortOrder(false)
                addIncludeMerchant()
                addIncludeDisabledAccounts(false)
                addMerchantIds(merchantId)
                addPeriodFrom(dateFrom)
                addPeriodTo(dateTo)
                addDefaults(false)
            }.query(isCoachRelated = true)
    }


    data class TopCategories(
        val categoryIds: List<Int>,
        val dateFrom: String,
        val dateTo: String,
        val pageData: PageData
    ) : TransactionQuery {

        override fun request(): Pair<Set<Pair<String, String>>, SessionState> =
            SearchQueryFactory.create {
                addSortOrder(false)
                addIncludeMerchant()
                addIncludeDisabledAccounts(false)
                // Spreads the ids into the vararg call: ids [3, 8] pass 3 and 8, while an empty
                // list makes the call with no ids at all.
                addCategoryIds(*categoryIds.toIntArray())
                addPeriodFrom(dateFrom)
                addPeriodTo(dateTo)
                addSkip(pageData)
                addTake(pageData)
                addDefaults(false)
            }.query(isCoachRelated = true)
    }

    data class Card(
        val pfmId: String,
        val isPro: Boolean,
        val transactionFilter: AdvancedSearchFilter,
        val pageData: PageData
    ) : TransactionQuery {

        /**
         * Searches one account by pfmId with transfers excluded. The filter's creditAmount and
         * debitAmount each add their amount parameter only when non-null, so a filter with neither
         * adds no amount entry.
         */
        override fun request(): Pair<Set<Pair<String, String>>, SessionState> =
            SearchQueryFactory.create(TextEncoding.UTF8) {
                addSortOrder(isPro)
                addIncludeMerchant()
                addExcludeTransfers()
                addAccountIds(pfmId)
                addParsedData(emptyList(), transactionFilter, null)
                transactionFilter.creditAmount?.let { addAmountFrom(it) }
                transactionFilter.debitAmount?.let { addAmountTo(it) }
                addFlagState(transactionFilter.flag)
                addTags(transactionFilter.tags)
                addDefaults(false)
                addTake(pageData)
                addSkip(pageData)
            }.query()
    }


    data class GlobalCardPayment(
        val pfmId: String,
        val instructionId: String,
        val isPro: Boolean,
        val transactionFilter: AdvancedSearchFilter,
        val pageData: PageData
    ) : TransactionQuery {

        /**
         * Builds the same parameters as Card, except that instructionId goes to addParsedData
         * where Card passes null.
         */
        override fun request(): Pair<Set<Pair<String, String>>, SessionState> =
            SearchQueryFactory.create(TextEncoding.UTF8) {
                addSortOrder(isPro)
                addIncludeMerchant()
                addExcludeTransfers()
                addAccountIds(pfmId)
                addParsedData(emptyList(), transactionFilter, instructionId)
                transactionFilter.creditAmount?.let { addAmountFrom(it) }
                transactionFilter.debitAmount?.let { addAmountTo(it) }
                addFlagState(transactionFilter.flag)
                addTags(transactionFilter.tags)
                addDefaults(false)
                addTake(pageData)
                addSkip(pageData)
            }.query()
    }

    data class GlobalCardRemittance(
        val pfmId: String,
        val instructionId: String,
        val isPro: Boolean,
        val transactionFilter: AdvancedSearchFilter,
        val isSortedByAccountingDate: Boolean,
        val pageData: PageData
    ) : TransactionQuery {

        /**
         * Differs from GlobalCardPayment in two ways. It limits result codes to XT, and it passes
         * isSortedByAccountingDate to addDefaults instead of a fixed false.
         */
        override fun request(): Pair<Set<Pair<String, String>>, SessionState> =
            SearchQueryFactory.create(TextEncoding.UTF8) {
                addTake(pageData)
                addSkip(pageData)
                addSortOrder(isPro)
                addAccountIds(pfmId)
                addParsedData(listOf(ResultCode.XT), transactionFilter, instructionId)
                addIncludeMerchant()
                addExcludeTransfers()
                addTags(transactionFilter.tags)
                addFlagState(transactionFilter.flag)
                transactionFilter.creditAmount?.let { addAmountFrom(it) }
                transactionFilter.debitAmount?.let { addAmountTo(it) }
                addDefaults(isSortedByAccountingDate)
            }.query()
    }

    data class Account(
        val pfmId: String,
        val isPro: Boolean,
        val transactionFilter: AdvancedSearchFilter,
        val isSortedByAccountingDate: Boolean,
        val pageData: PageData
    ) : TransactionQuery {

        /**
         * Uses ST and IN result codes with no instruction id. Like GlobalCardRemittance, it lets
         * isSortedByAccountingDate drive addDefaults.
         */
        override fun request(): Pair<Set<Pair<String, String>>, SessionState> =
            SearchQueryFactory.create(TextEncoding.UTF8) {
                addSortOrder(isPro)
                addAccountIds(pfmId)
                addSkip(pageData)
                addTake(pageData)
                addDefaults(isSortedByAccountingDate)
                addParsedData(listOf(ResultCode.ST, ResultCode.IN), transactionFilter, null)
                addFlagState(transactionFilter.flag)
                addTags(transactionFilter.tags)
                transactionFilter.creditAmount?.let { addAmountFrom(it) }
                transactionFilter.debitAmount?.let { addAmountTo(it) }
                addIncludeMerchant()
                addExcludeTransfers()
            }.query()
    }

    data class Suggestions(
        val query: String,
        val accountId: String?,
        val isPro: Boolean,
        val instructionId: String?,
        val granularityCodes: List<ResultCode>?
    ) : TransactionQuery {

        /**
         * Overrides with a nullable SessionState so that null can be the second element, and no
         * TransactionRequestKey is built. Paging is fixed at PageData(0, 15) with at most 15
         * results per suggestion type, whatever the caller's paging.
         */
        override fun request(): Pair<Set<Pair<String, String>>, SessionState?> =
            SearchQueryFactory.create(TextEncoding.UTF8_MENIGA) {
                addText(query)
                // A null accountId adds no account parameter, so suggestions are not limited to
                // one account.
                accountId?.let { addAccountIds(accountId) }
                addSortOrder(isPro)
                // Null granularityCodes become an empty list, the same value the card variants
                // pass explicitly.
                addParsedData(granularityCodes.orEmpty(), AdvancedSearchFilter(), instructionId)
                addExcludeTransfers()
                addTake(PageData(0, 15))
                addIncludeAllStatuses()
                addFullText()
                addSuggestionTypes("Category", "Merchant", "Comment", "Description")
                addMaxResultsPerType(15)
            } to null
    }

    data class ClassicSearch(
        val parameters: SearchParameters,
        val pageData: PageData
    ) : TransactionQuery {

        /**
         * Each optional field of SearchParameters adds its parameter only when non-null. The
         * label, sort order, merchant inclusion and transfer exclusion are always added.
         */
        override fun request(): Pair<Set<Pair<String, String>>, SessionState> =
            SearchQueryFactory.create(TextEncoding.UTF8_MENIGA) {
                addSortOrder(parameters.isPro)
                addIncludeMerchant()
                addExcludeTransfers()
                addSearchText(parameters.label)
                // Turns the merchant ids into strings for the vararg call: [12, 7] becomes "12"
                // and "7". A null list adds nothing, and an empty list makes the call with no ids.
                parameters.merchantIds?.map(Int::toString)?.toTypedArray()?.let(::addMerchantIds)
                // Here tags is a single value, wrapped in a one-element list because addTags takes
                // a list.
                parameters.tags?.let { addTags(listOf(it)) }
                parameters.categoryId?.let { addCategoryIds(it) }
                parameters.comment?.let { addComment(it) }
                parameters.pfmId?.let { addAccountIds(it) }
                addParsedData(
                    parameters.granularityCodes.orEmpty(),
                    AdvancedSearchFilter(),
                    parameters.instructionId
                )
                addSkip(pageData)
                addTake(pageData)
            }.query()
    }

    data class AdvancedSearch(
        val searchParameters: AdvancedSearchParameters,
        val transactionFilter: AdvancedSearchFilter,
        val pageData: PageData
    ) : TransactionQuery {

        /**
         * This is the only variant that passes its key through query with both isTagRelated and
         * isFlagRelated set to true.
         */
        override fun request(): Pair<Set<Pair<String, String>>, SessionState> =
            SearchQueryFactory.create(TextEncoding.UTF8_MENIGA) {
                searchParameters.accountIds?.let { addAccountIds(it) }
                addSearchText(searchParameters.searchText)
                addParsedData(
                    searchParameters.granularityCodes.orEmpty(),
                    transactionFilter,
                    searchParameters.instructionId
                )
                transactionFilter.creditAmount?.let { addAmountFrom(it) }
                transactionFilter.debitAmount?.let { addAmountTo(it) }
                addIncludeMerchant()
                addExcludeTransfers()
                addIncludeCards()
                addIncludeInternal()
                // Passes true only when neither amount bound is set. For example, creditAmount set
                // with debitAmount null gives false, while both null gives true.
                addUseAbsoluteAmountSearch(
                    transactionFilter.creditAmount == null && transactionFilter.debitAmount == null
                )
                // Passes true when ascending order is asked for or the filter is for a
                // PROFESSIONAL client. So sortAscending = false with a professional filter still
                // passes true.
                addSortOrder(searchParameters.sortAscending || transactionFilter.accountType == ClientType.PROFESSIONAL)
                // Each date bound is formatted with ISO_DATE; a null bound adds no period
                // parameter for that side.
                transactionFilter.dateRange.first?.format(DateTimeFormatter.ISO_DATE)?.let(::addPeriodFrom)
                transactionFilter.dateRange.second?.format(DateTimeFormatter.ISO_DATE)?.let(::addPeriodTo)
                addTransactionDataInSearchText(false)
                addSortByDate()
                addFlagState(transactionFilter.flag)
                addTags(transactionFilter.tags)
                addSkip(pageData)
                addTake(pageData)
            }.query(isTagRelated = true, isFlagRelated = true)
    }

    // Pairs the query parameters with a cache key built from their joined form.
    fun Set<Pair<String, String>>.query(
        isCoachRelated: Boolean = false,
        isTagRelated: Boolean = false,
        isFlagRelated: Boolean = false
    ): Pair<Set<Pair<String, String>>, TransactionRequestKey> = this to TransactionRequestKey(
        joinToString(),
        isCoachRelated,
        isTagRelated,
        isFlagRelated
    )

    /**
     * The second element is nullable here. Overrides may narrow it to a non-null SessionState,
     * which Pair's covariant type parameters allow. The overrides that return the query result
     * type-check only because TransactionRequestKey is a SessionState.
     */
    fun request(): Pair<Set<Pair<String, String>>, SessionState?>
}
