package unnamed

import androidx.annotation.StringRes

/**
 * What a period row of the expenses screen opens: the operations of [categoryIds] between
 * [dateFrom] and [dateTo], titled with [categoryName]; [tag] is the page tag sent on opening.
 */
data class AllOperationSource(
    @StringRes val categoryName: Int,
    val categoryIds: List<Int>,
    val dateFrom: String,
    val dateTo: String,
    val tag: String
)
