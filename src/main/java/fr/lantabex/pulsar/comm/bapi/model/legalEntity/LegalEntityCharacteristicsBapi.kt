/*
 * Carries a legal entity's optional annual revenue, client knowledge status, last balance sheet
 * date, professional postal address and siren as a JSON-mapped value.
 */
package fr.lantabex.pulsar.comm.bapi.model.legalEntity

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.AmountBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.person.PostalAddressBapi

data class LegalEntityCharacteristicsBapi @JsonCreator constructor(
    @get:JsonProperty("annualRevenue")
    @param:JsonProperty("annualRevenue")
    val annualRevenue: AmountBapi? = null,
    @get:JsonProperty("clientKnowledgeStatusType")
    @param:JsonProperty("clientKnowledgeStatusType")
    val clientKnowledgeStatusType: ShortTypologyBapi? = null,
    @get:JsonProperty("lastDateBalanceSheet")
    @param:JsonProperty("lastDateBalanceSheet")
    val lastDateBalanceSheet: String? = null,
    @get:JsonProperty("professionalPostalAddress")
    @param:JsonProperty("professionalPostalAddress")
    val professionalPostalAddress: PostalAddressBapi? = null,
    @get:JsonProperty("siren")
    @param:JsonProperty("siren")
    val siren: String? = null
)
