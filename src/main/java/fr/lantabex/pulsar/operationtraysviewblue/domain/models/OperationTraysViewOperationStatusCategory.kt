/*
 * Groups that fromCategory uses to select subsets of OperationTraysViewOperationStatus.
 */
package fr.lantabex.pulsar.operationtraysviewblue.domain.models

enum class OperationTraysViewOperationStatusCategory {
    ORDER,
    DEBIT,
    FILE,
    BENEFICIARY,
    OTHER
}
