/*
 * Groups operation types; OTHER is used only by UNKNOWN.
 */
package fr.lantabex.pulsar.operationtraysviewblue.domain.models

enum class OperationTraysViewOperationTypeCategory {
	ORDER, DEBIT, FILE, BENEFICIARY, OTHER
}
