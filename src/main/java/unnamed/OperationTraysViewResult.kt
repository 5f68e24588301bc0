/*
 * Groups a total operation count, an error count and the list of error items; the counts are
 * separate values from the list.
 */
package unnamed

data class OperationTraysViewResult(
        val operationNumber : Int,
        val errorOperationNumber : Int,
        val errorOperationList : List<OperationInErrorItem>
) {
    /**
     * Prints the class name and its three fields.
     */
    override fun toString(): String =
            "OperationTraysViewResult(operationNumber=$operationNumber, errorOperationNumber=$errorOperationNumber, errorOperationList=$errorOperationList)"
}
