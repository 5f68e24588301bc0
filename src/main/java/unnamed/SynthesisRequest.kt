package unnamed

/**
 * What asks the synthesis coordinator for a new account list: the first load, a pull-to-refresh,
 * a load after an aggregation, a refresh once the aggregation synthesis is done, or the reload
 * that follows a finished refresh (with whether it failed).
 */
sealed interface SynthesisRequest {
    object Start : SynthesisRequest
    object Pending : SynthesisRequest
    object AfterAggregation : SynthesisRequest
    object RefreshRequested : SynthesisRequest
    data class Failure(val errorDuringRefresh: Boolean) : SynthesisRequest
}
