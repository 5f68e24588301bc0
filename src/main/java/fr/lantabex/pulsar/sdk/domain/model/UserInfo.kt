/*
 * Holds a user profile read from a UserBapi response, flattening subscriber names, identifiers,
 * legal situation and last connection time into one immutable value whose fields default to empty
 * strings.
 */
package fr.lantabex.pulsar.sdk.domain.model

import fr.lantabex.pulsar.comm.bapi.model.user.UserBapi

import java.time.LocalDateTime

import unnamed.DateTimeTextParser

data class UserInfo(
    val firstName: String = "",
    val lastName: String = "",
    val labelName: String = "",
    val companyName: String = "",
    val bankCode: String = "",
    val personId: String = "",
    val legalSituationCode: String = "",
    val legalSituationLabel: String = "",
    val lastConnection: LocalDateTime? = null,
    val physicalPersonId: String = "",
) {
    /**
     * Blank bank codes and person ids become empty strings, and a missing legal entity gives an
     * empty company name; the last connection text is parsed through DateTimeTextParser.
     */
    constructor(userBapi: UserBapi) : this(
        firstName = userBapi.userFirstName,
        lastName = userBapi.userLastName,
        labelName = userBapi.subscriber.userLabelName,
        companyName = userBapi.subscriber.legalEntityCharacteristicBapi?.companyName.orEmpty(),
        bankCode = userBapi.subscriber.personIdBapi.codeEtab.takeIf { it.isNotBlank() }.orEmpty(),
        personId = userBapi.subscriber.personIdBapi.personId.takeIf { it.isNotBlank() }.orEmpty(),
        legalSituationCode = userBapi.subscriber.legalSituationBapi.code,
        legalSituationLabel = userBapi.subscriber.legalSituationBapi.label,
        lastConnection = DateTimeTextParser.toLocalDateTime(userBapi.connection.lastTime),
        physicalPersonId = userBapi.physicalPersonId.personId
    )

    /**
     * With bankCode "12345" and personId "678" this returns "12345-678"; empty parts still keep
     * the dash.
     */
    fun formatId() = "$bankCode-$personId"

    companion object {
        const val PHYSICAL_PERSON = "0"
        const val INDIVIDUAL_ENTERPRISE = "1"
    }
}
