package unnamed

/**
 * What an advanced transaction search asks for besides the filter: the account (pfm id), the
 * searched text, an instruction id and granularity codes for the parsed data, and whether results
 * sort the professional way.
 */
data class AdvancedSearchParameters(
    val accountIds: String?,
    val searchText: String,
    val instructionId: String?,
    val granularityCodes: List<ResultCode>?,
    val sortAscending: Boolean
)
