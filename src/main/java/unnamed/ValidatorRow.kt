/*
 * Holds one validator's name, validation status and optional validation date.
 */
package unnamed

import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewValidatorStatus
import java.time.LocalDateTime

data class ValidatorRow(
    val name: String,
    val validationStatus: OperationTraysViewValidatorStatus,
    val validationDate: LocalDateTime?
) {

    /**
     * Prints under the name OperationTraysViewDetailValidator rather than ValidatorRow; a missing
     * date prints as null.
     */
    override fun toString(): String = "OperationTraysViewDetailValidator(" +
            "name=$name, " +
            "validationStatus=$validationStatus, " +
            "validationDate=$validationDate" +
            ")"
}
