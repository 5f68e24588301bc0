@file:JvmName("OperationTraysViewDetailsInformationKt")

package fr.lantabex.pulsar.operationtraysviewblue.domain.models

/**
 * fonction de convertion du statut en sous statut de dépot
 *
 * @return sous statut tray view du dépot
 */
fun operationTraysViewDetailsDepositStatus(code: String?): OperationTraysViewDetailsDepositStatus =
    OperationTraysViewDetailsDepositStatus.values().find { it.code == code } ?: OperationTraysViewDetailsDepositStatus.UNKNOWN
