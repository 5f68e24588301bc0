package unnamed

/**
 * The tracking screen's content: its header, amount and chart rows.
 */
data class RowsResult(
    val rows: List<ChartState>,
) : UiResult
