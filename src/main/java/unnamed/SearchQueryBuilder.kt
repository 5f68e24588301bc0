/*
 * Collects key/value query parameters for a search request. Each add method puts one or more pairs
 * into a shared set, and multi-value arguments are joined with commas. build returns the set,
 * optionally with every value passed through one of two encoders. Add calls can come in any order.
 */
package unnamed

internal class SearchQueryBuilder {
    /**
     * A set, not a map: only exact key/value duplicates collapse. Calling addPeriodFrom twice with
     * different periods keeps two periodFrom pairs.
     */
    private val params = mutableSetOf<Pair<String, String>>()

    fun addSuggestionTypes(vararg types: String) {
        params.add("suggestionTypes" to types.joinToString(","))
    }

    fun addTags(tags: List<String>) {
        // An empty list adds no tags pair. The vararg methods, by contrast, still add their pair
        // when called with no arguments.
        if (tags.isNotEmpty()) {
            params.add("tags" to tags.joinToString(","))
        }
    }

    fun addTake(pageData: PageData) {
        params.add("take" to pageData.pageSize.toString())
    }

    fun addAccountIds(vararg ids: String) {
        params.add("accountIds" to ids.joinToString(","))
    }

    fun addAmountFrom(amount: String) {
        params.add("amountFrom" to amount)
    }

    fun addAmountTo(amount: String) {
        params.add("amountTo" to amount)
    }

    /**
     * NONE returns the builder's own mutable set, so later add calls still show up in it. The
     * encoded branches build new sets, where pairs that encode to the same value merge.
     */
    fun build(encoding: TextEncoding): Set<Pair<String, String>> =
        when (encoding) {
            TextEncoding.NONE -> params
            TextEncoding.UTF8 -> params.map { it.first to it.second.utf8encode() }.toSet()
            TextEncoding.UTF8_MENIGA -> params.map { it.first to it.second.utf8encodeMeniga() }.toSet()
        }

    fun addCategoryIds(vararg ids: Int) {
        params.add("categoryIds" to ids.joinToString(","))
    }

    fun addCategoryTypes(type: String) {
        params.add("categoryTypes" to type)
    }

    fun addComment(comment: String) {
        params.add("comment" to comment)
    }

    fun addFlagState(flag: Flag) {
        // ALL maps to null, and the let below then adds no withFlagState pair.
        val argumentValue = when (flag) {
            Flag.ALL -> null
            Flag.FLAGGED -> "Flagged"
            Flag.NOT_FLAGGED -> "NotFlagged"
        }

        argumentValue?.let { params.add("withFlagState" to it) }
    }

    fun addMerchantIds(vararg ids: String) {
        params.add("merchantIds" to ids.joinToString(","))
    }

    fun addDefaults(sortByParsedData: Boolean) {
        // Adds a whole preset of pairs from TransactionFilterPresets. addSortByDate adds the same
        // original-date preset.
        params.addAll(if (sortByParsedData) TransactionFilterPresets.byParsedDataOrder else TransactionFilterPresets.byOriginalDateOrder)
    }

    fun addParsedData(
        granularityCodes: List<ResultCode>,
        transactionFilter: AdvancedSearchFilter,
        instructionId: String?,
    ) {
        // Each transaction type may expand to several codes, each becoming one JSON object. takeIf
        // turns an empty join into null so that listOfNotNull drops it.
        val value = transactionFilter.transactionTypes
            .flatMap { it.typeCodes() }
            .map {
                """{"key":"transactionTypeCode","value":"$it"}"""
            }
            .joinToString(",")
            .takeIf { it.isNotEmpty() }

        val instructionIdText = instructionId?.let { """{"key":"instructionId","value":"$it"}""" }
        val listParsedGranularity =
            granularityCodes
                .joinToString(",") {
                    """{"key":"transactionGranularityCode","value":"${it.code}"}"""
                }
                .takeIf { it.isNotEmpty() }

        val parsedDataTextIds = listOfNotNull(listParsedGranularity, value, instructionIdText)
        if (parsedDataTextIds.isNotEmpty()) {
            params.add("parsedData" to "[${parsedDataTextIds.joinToString(",")}]")
        }

        // This counts groups, not objects. Several type codes alone form one group and do not turn
        // on AND search, while any two non-empty groups do.
        if (parsedDataTextIds.size >= 2) {
            enableAndSearchForParsedData()
        }
    }

    fun addPeriodFrom(period: String) {
        params.add("periodFrom" to period)
    }

    fun addPeriodTo(period: String) {
        params.add("periodTo" to period)
    }

    fun addSkip(pageData: PageData) {
        // Skip is an item count: page 2 with pageSize 20 gives skip 40.
        params.add("skip" to (pageData.page * pageData.pageSize).toString())
    }

    private fun enableAndSearchForParsedData() {
        params.add("useAndSearchForParsedData" to "true")
    }

    fun addText(text: String?) {
        // A null text adds no pair; addSearchText below follows the same rule.
        text?.let { params.add("text" to it) }
    }

    fun addUseAbsoluteAmountSearch(useAbsoluteAmount: Boolean) {
        params.add("useAbsoluteAmountSearch" to useAbsoluteAmount.toString())
    }

    /**
     * Boolean methods that default to true still add their pair when passed false, with the value
     * "false".
     */
    fun addAccentInsensitiveSearch(accent: Boolean = true) {
        params.add("useAccentInsensitiveSearch" to accent.toString())
    }

    fun addUseKeywordsFromSearchText(keywords: Boolean = true) {
        params.add("useKeywordsFromSearchText" to keywords.toString())
    }

    fun addTransactionDataInSearchText(enabled: Boolean) {
        params.add("useTransactionDataInSearchTextSearch" to enabled.toString())
    }

    fun addAscendingOrder(ascending: Boolean = true) {
        params.add("ascendingOrder" to ascending.toString())
    }

    fun addSortByDate() {
        params.addAll(TransactionFilterPresets.byOriginalDateOrder)
    }

    fun addSortOrder(userProfile: Boolean) {
        params.add(if (userProfile) TransactionFilterPresets.businessProfileFilter else TransactionFilterPresets.userProfileFilter)
    }

    fun addIncludeChildCategories(include: Boolean = true) {
        params.add("includeChildCategoriesForParentWhenUsingSearchText" to include.toString())
    }

    fun addIncludeDisabledAccounts(include: Boolean = true) {
        params.add("includeDisabledAccounts" to include.toString())
    }

    fun addIncludeMerchant() {
        params.add("include" to "Merchant")
    }

    fun addMaxResultsPerType(maxResults: Int) {
        params.add("maxResultsPerType" to maxResults.toString())
    }

    fun addOnlyWithTransactions(include: Boolean = true) {
        params.add("onlyShowResultsWithTransactions" to include.toString())
    }

    fun addSearchText(name: String?) {
        name?.let { params.add("searchText" to name) }
    }

    fun addExcludeTransfers() {
        params.add("excludeTransfers" to true.toString())
    }

    fun addIncludeAllStatuses() {
        params.add("paymentStatus" to "All")
    }

    fun addFullText() {
        params.add("useFullTextSearch" to true.toString())
    }

    fun addIncludeCards() {
        params.add("includeCards" to true.toString())
    }

    fun addIncludeInternal() {
        params.add("includeInternal" to true.toString())
    }
}
