/*
 * UI result holding the chart rows to display, in list order.
 */
package unnamed

data class Result(
    val rows: List<ChartState>
) : UiResult
