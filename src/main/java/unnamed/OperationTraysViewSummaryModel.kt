/*
 * Holds a list of tray operations with an Int title.
 */
package unnamed

data class OperationTraysViewSummaryModel(
        val operations: List<OperationTraysViewSummaryOperation>,
        val title : Int
)
