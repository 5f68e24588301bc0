/*
 * Lists two sections, each holding a string id for its title; fromFeature maps matching
 * InsuranceSection values and returns null for any other section.
 */
package unnamed

enum class FeatureSection(
    val title: Int
) {
    CONTRACTS(StringIds.contractsTitle),
    SIMULATIONS(StringIds.simulationsTitle);

    companion object {
        fun fromFeature(feature: InsuranceSection): FeatureSection? = when (feature) {
            InsuranceSection.CONTRACTS -> CONTRACTS
            InsuranceSection.SIMULATIONS -> SIMULATIONS
            else -> null
        }
    }
}
