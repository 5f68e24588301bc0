/*
 * Converts a user identification (connection id, bank code, subscription items) from and to its
 * transport form. The incoming constructor passes the user code through toUpperFrench. It uses
 * translateForLegalPersonIfNeeded to swap a professional subscription held by a legal person for
 * one legal-person item before mapping items to SubscribeItem.
 */
package fr.lantabex.pulsar.sdk.domain.model

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.identificationrouting.CharacteristicsBapi
import fr.lantabex.pulsar.comm.bapi.model.identificationrouting.UserIdentBapi
import unnamed.toUpperFrench

data class UserIdentification(
    val connectionId: String = "",
    val bankCode: String = "",
    val subscribeItems: List<SubscribeItem>? = null,
) {
    /**
     * Missing characteristics give empty strings and null items, and any item whose code is
     * unknown to BpceCode makes construction throw.
     */
    constructor(dto: UserIdentBapi) : this(
        dto.characteristics?.userCode?.let(String::toUpperFrench).orEmpty(),
        dto.characteristics?.bankId.orEmpty(),
        translateForLegalPersonIfNeeded(dto)?.map(::SubscribeItem)
    )

    fun toDto() =
        UserIdentBapi(
            CharacteristicsBapi(
                connectionId,
                subscribeItems?.map(SubscribeItem::toDto),
                bankCode
            )
        )

    companion object {
        private const val LEGAL_SITUATION_CODE_FOR_LEGAL_PERSON = "2"
        private const val LEGAL_SITUATION_LABEL_FOR_LEGAL_PERSON = "PM"
        private val LEGAL_PERSON_BAPI = ShortTypologyBapi(BpceCode.LegalPerson.code, LEGAL_SITUATION_LABEL_FOR_LEGAL_PERSON)

        // A professional subscription whose legal situation is a legal person is replaced by the legal person typology
        fun translateForLegalPersonIfNeeded(dto: UserIdentBapi): List<ShortTypologyBapi>? =
            dto.characteristics?.run {
                // Only the first item is inspected, and building it also throws on an unknown
                // code.
                val subscribeItem = subscribeTypeItems?.firstOrNull()?.let(::SubscribeItem)
                if (
                    subscribeItem?.bpceCode == BpceCode.Professional
                    && legalSituationType?.code == LEGAL_SITUATION_CODE_FOR_LEGAL_PERSON
                ) {
                    // The whole list, including any further items, is replaced by this single
                    // entry.
                    listOf(LEGAL_PERSON_BAPI)
                } else {
                    subscribeTypeItems
                }
            }
    }
}
