/*
 * Deposit statuses keyed by their backend code; UNKNOWN carries a null code.
 */
package fr.lantabex.pulsar.operationtraysviewblue.domain.models

enum class OperationTraysViewDetailsDepositStatus(val code: String?) {
    VALIDE("1"),
    ERROR("2"),
    VALIDATED("3"),
    CANCELED("4"),
    UNKNOWN(null);
}
