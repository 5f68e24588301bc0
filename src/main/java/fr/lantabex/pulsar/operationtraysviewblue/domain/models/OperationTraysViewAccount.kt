/*
 * Keeps the account label visible and exposes the entity code and number only as one hyphen-joined
 * value, for example "E1-42".
 */
package fr.lantabex.pulsar.operationtraysviewblue.domain.models

class OperationTraysViewAccount(
    private val accountNumber: String,
    val accountLabel: String,
    private val codeEntity: String
) {

    val parameterValue
        get() = "$codeEntity-$accountNumber"
}
