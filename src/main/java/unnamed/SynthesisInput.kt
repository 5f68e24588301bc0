/*
 * Groups the accounts, promos and aggregated-bank count that feed a synthesis.
 */
package unnamed

data class SynthesisInput(
    val accounts: List<AugmentedAccount>,
    val promos: List<PromoItem.Promo>,
    val numberOfAggregatedBanks: Int
)
