package unnamed

data class OperationPostResult(
        val operationNumber : Int,
        val errorOperationNumber : Int,
        val errorOperationList : List<OperationInErrorItem>
) {
    /**
     * The printed name is OperationTraysViewResult, not this class's own name.
     */
    override fun toString(): String =
            "OperationTraysViewResult(operationNumber=$operationNumber, errorOperationNumber=$errorOperationNumber, errorOperationList=$errorOperationList)"
}
