/*
 * Immutable load and refresh flags for the synthesis; errorDuringRefresh defaults to false.
 */
package unnamed

data class SynthesisParameters(
    val shouldLoad: Boolean,
    val shouldRefreshSynthesis: Boolean,
    val aggregationRequestType: AggregationRequestType,
    val errorDuringRefresh: Boolean = false
)
