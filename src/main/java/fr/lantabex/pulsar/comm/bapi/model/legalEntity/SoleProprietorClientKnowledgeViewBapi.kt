/*
 * Jackson data holder bundling a sole proprietor's identification, legal-entity characteristics
 * and legal-representative characteristics under fixed JSON keys.
 */
package fr.lantabex.pulsar.comm.bapi.model.legalEntity

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * All three properties default to null, so an empty JSON object still deserializes, and the
 * getters write the same key names back out.
 */
data class SoleProprietorClientKnowledgeViewBapi @JsonCreator constructor(
    @param:JsonProperty("identification")
    @get:JsonProperty("identification")
    val identification: LegalEntityIdentificationBapi? = null,
    @param:JsonProperty("legalEntityCharacteristics")
    @get:JsonProperty("legalEntityCharacteristics")
    val legalEntityCharacteristics: LegalEntityCharacteristicsBapi? = null,
    @param:JsonProperty("legalRepresentativeCharacteristics")
    @get:JsonProperty("legalRepresentativeCharacteristics")
    val legalRepresentativeCharacteristics: LegalRepresentativeCharacteristicsBapi? = null
)
