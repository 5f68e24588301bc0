/*
 * Bundles the account, type and status filters for the operation history.
 */
package fr.lantabex.pulsar.operationtraysviewblue.domain.models

/**
 * A no-argument construction takes the three defaults; only the account filter may be null.
 */
data class OperationTraysViewHistoryFilters(
    val accountFilter: OperationTraysViewAccount? = DEFAULT_ACCOUNT_FILTER,
    val typeFilter: OperationTraysViewOperationType = DEFAULT_TYPE_FILTER,
    val statusFilter: OperationTraysViewOperationStatus = DEFAULT_STATUS_FILTER,
)
