/*
 * Identification block of a v3 person: its id, legal situation, label, status, first contact date,
 * agency, advisor and relation type. Constructor and getter carry the same JSON names, so parsing
 * and writing use identical keys.
 */
package fr.lantabex.pulsar.comm.bapi.model.person.v3

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.agency.AgencyBapi
import fr.lantabex.pulsar.comm.bapi.model.person.AdvisorBapi

/**
 * Defaults differ by field. personId defaults to IdBapi(), and each typology defaults to a
 * ShortTypologyBapi of two empty strings. label and firstContactDate default to "", but agency and
 * advisor default to null, so callers must null-check those two even on a default instance.
 * firstContactDate stays a plain string, with no date parsing here.
 */
data class PersonIdentificationBapiV3 @JsonCreator constructor(
    @JsonProperty("personId")
    @get:JsonProperty("personId")
    val personId: IdBapi? = IdBapi(),
    @JsonProperty("legalSituation")
    @get:JsonProperty("legalSituation")
    val legalSituation: ShortTypologyBapi? = ShortTypologyBapi("", ""),
    @JsonProperty("label")
    @get:JsonProperty("label")
    val label: String? = "",
    @JsonProperty("personStatus")
    @get:JsonProperty("personStatus")
    val personStatus: ShortTypologyBapi? = ShortTypologyBapi("", ""),
    @JsonProperty("firstContactDate")
    @get:JsonProperty("firstContactDate")
    val firstContactDate: String? = "",
    @JsonProperty("agency")
    @get:JsonProperty("agency")
    val agency: AgencyBapi? = null,
    @JsonProperty("advisor")
    @get:JsonProperty("advisor")
    val advisor: AdvisorBapi? = null,
    @JsonProperty("relationType")
    @get:JsonProperty("relationType")
    val relationType: ShortTypologyBapi? = ShortTypologyBapi("", "")
)
