/*
 * Bundles the accounts, promos and filter state passed together when building rows, visible only
 * within this module.
 */
package unnamed

internal data class RowBuildParameters(
    val displayedAccounts: List<AugmentedAccount>,
    val allAccounts: List<AugmentedAccount>,
    val promos: List<PromoItem.Promo>,
    val numberOfAggregatedBanks: Int,
    val hasLifeInsurance: Boolean,
    val isSearchActive: Boolean,
    val viewFilter: ViewFilter,
    val fundingInfo: FundingInfo
)
