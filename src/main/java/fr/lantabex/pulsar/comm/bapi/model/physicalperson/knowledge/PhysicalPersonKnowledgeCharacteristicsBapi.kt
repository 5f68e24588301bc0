/*
 * Holds a legal postal address and five typology values as one JSON resource that Jackson reads
 * and writes under fixed key names; every field defaults to null, so a payload missing any key
 * still builds.
 */
package fr.lantabex.pulsar.comm.bapi.model.physicalperson.knowledge

import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.person.PostalAddressBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Each name sits on both the constructor parameter and the getter, so reading and writing use the
 * same keys, and equals or copy cover these six properties but not inherited state.
 */
data class PhysicalPersonKnowledgeCharacteristicsBapi(
    @JsonProperty("legalPostalAddress")
    @get:JsonProperty("legalPostalAddress")
    val legalPostalAddress: PostalAddressBapi? = null,
    @JsonProperty("pcs4Insee")
    @get:JsonProperty("pcs4Insee")
    val pcs4Insee: ShortTypologyBapi? = null,
    @JsonProperty("incomeBracket")
    @get:JsonProperty("incomeBracket")
    val incomeBracket: ShortTypologyBapi? = null,
    @JsonProperty("realEstateBracket")
    @get:JsonProperty("realEstateBracket")
    val realEstateBracket: ShortTypologyBapi? = null,
    @JsonProperty("savingsInvestmentsBracket")
    @get:JsonProperty("savingsInvestmentsBracket")
    val savingsInvestmentsBracket: ShortTypologyBapi? = null,
    @JsonProperty("clientKnowledgeStatusType")
    @get:JsonProperty("clientKnowledgeStatusType")
    val clientKnowledgeStatusType: ShortTypologyBapi? = null
) : HalSingleResource()
