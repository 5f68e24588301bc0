/*
 * Carries a list of item specs as a content state result.
 */
package unnamed

data class MobilityHelpAvailableHubResult(
        val adapterMenuList: List<AbstractItemSpec>
) : ContentState
