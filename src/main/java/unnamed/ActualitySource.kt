package unnamed

import androidx.annotation.StringRes

/**
 * Where an actuality leads: the spending categories to list, the screen title and the page tag.
 */
data class ActualitySource(
    val categoriesIds: ArrayList<Int>,
    @StringRes val label: Int,
    val action: String
)
