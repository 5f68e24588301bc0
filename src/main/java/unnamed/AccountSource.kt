package unnamed

import kotlinx.parcelize.Parcelize

/**
 * id and isAggregated override DomainParcelable members; Parcelize writes all three properties.
 */
@Parcelize
data class AccountSource(
    override val id: String,
    val accountCoreId: String,
    override val isAggregated: Boolean
) : DomainParcelable()
