/*
 * Validator detail for an operation: group, counts, validator list and optional empty-list
 * message.
 */
package unnamed

data class OperationTraysViewDetailValidatorsModel(
    val groupName: String?,
    val validationsCount: Int,
    val validatorsCount: Int,
    val validators: List<OperationTraysValidatorDetail>,
    val emptyValidatorsResource: Message?
)
