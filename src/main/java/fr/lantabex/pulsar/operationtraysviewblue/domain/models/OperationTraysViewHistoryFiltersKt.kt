/*
 * Defines the default values that OperationTraysViewHistoryFilters uses for any omitted field.
 */
@file:JvmName("OperationTraysViewHistoryFiltersKt")

package fr.lantabex.pulsar.operationtraysviewblue.domain.models

/**
 * Null by default, so the account filter starts unset.
 */
val DEFAULT_ACCOUNT_FILTER: OperationTraysViewAccount? = null
val DEFAULT_TYPE_FILTER: OperationTraysViewOperationType = OperationTraysViewOperationType.SEPA_UNITARY_TRANSFERTS
val DEFAULT_STATUS_FILTER: OperationTraysViewOperationStatus = OperationTraysViewOperationStatus.ALL
