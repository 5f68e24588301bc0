package unnamed

import kotlinx.parcelize.Parcelize

/**
 * isAggregated overrides the ParcelableBase member; Parcelize writes all three properties.
 */
@Parcelize
data class AccountSource(
    val id: String,
    val accountCoreId: String,
    override val isAggregated: Boolean
) : ParcelableBase()
