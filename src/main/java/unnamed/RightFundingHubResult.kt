package unnamed

/** The right funding hub's tiles. */
data class RightFundingHubResult(
    val menuEntries: List<RightFundingHubEntry>
) : UiResult
