/*
 * Holds one validator's status, label and an optional validation date.
 */
package fr.lantabex.pulsar.operationtraysviewblue.domain.models

import java.time.LocalDateTime

data class OperationTraysViewValidator(
    val validatorStatus: OperationTraysViewValidatorStatus,
    val validatorLabel: String,
    val validationDate: LocalDateTime?
)
