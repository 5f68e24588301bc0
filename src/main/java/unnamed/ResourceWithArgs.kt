package unnamed

import androidx.annotation.StringRes

/**
 * A string resource formatted with the given holders.
 */
data class ResourceWithArgs(
    @StringRes val id: Int,
    val args: List<AbstractUtilityHolder> = emptyList()
) : AbstractUtilityHolder()
