package unnamed

/**
 * Result with menu list.
 *
 * @param adapterMenuList list with the menu to display.
 */
data class DecarbonizeMobilityHubResult(
        val adapterMenuList : List<HeaderItem2>
) : UiResult
