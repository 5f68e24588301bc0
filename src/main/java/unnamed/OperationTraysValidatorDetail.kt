package unnamed

import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewValidatorStatus
import java.time.LocalDateTime

/**
 * One validator of an operation: its name, where its validation stands and when it was given.
 */
data class OperationTraysValidatorDetail(
    val name: String,
    val validationStatus: OperationTraysViewValidatorStatus,
    val date: LocalDateTime?,
)
