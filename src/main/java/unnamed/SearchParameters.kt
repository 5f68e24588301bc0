/*
 * Holds optional search filters. Every field defaults to null except isPro, which defaults to
 * false.
 */
package unnamed

data class SearchParameters(
        val pfmId: String? = null,
        val label: String? = null,
        val categoryId: Int? = null,
        val merchantIds: List<Int>? = null,
        val tags: String? = null,
        val comment: String? = null,
        val isPro: Boolean = false,
        val instructionId: String? = null,
        val granularityCodes: List<ResultCode>? = null
)
