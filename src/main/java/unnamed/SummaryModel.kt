package unnamed

/**
 * What the insurance hub shows: its sections (contracts, simulations), one tab each, in order.
 */
data class SummaryModel(val sections: List<FeatureSection>)
