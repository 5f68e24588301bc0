package unnamed

/**
 * What the synthesis asks of the aggregation when it loads: nothing, a refresh of the aggregated
 * banks, or a check of their synchronisation status (after an aggregation was just added, or plain).
 */
enum class AggregationRequestType {
    NONE,
    REFRESH,
    CHECK_STATUS_AFTER_AGGREGATION,
    CHECK_STATUS
}
