/*
 * Immutable model grouping validators under an optional, nullable group label.
 */
package fr.lantabex.pulsar.operationtraysviewblue.domain.models

data class OperationTraysViewValidators(
    val validatorGroupLabel: String?,
    val validators: List<OperationTraysViewValidator>
)
