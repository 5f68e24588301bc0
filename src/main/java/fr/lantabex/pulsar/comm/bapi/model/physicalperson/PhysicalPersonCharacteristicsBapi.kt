/*
 * Groups a person's agency, family, professional situation, housing and bank segmentation, each as
 * a nested JSON object under its own key.
 */
package fr.lantabex.pulsar.comm.bapi.model.physicalperson

import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.agency.AgencyBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Only agency defaults to an empty object; the other four parts default to null. The bankNotation
 * key holds a segmentation object, giving
 * {"bankNotation":{"physicalPersonBankSegmentation":"..."}}.
 */
data class PhysicalPersonCharacteristicsBapi(
    @get:JsonProperty("agency") @JsonProperty("agency") val agency: AgencyBapi? = AgencyBapi(),
    @get:JsonProperty("family") @JsonProperty("family") val family: PhysicalPersonFamilyBapi? = null,
    @get:JsonProperty("professionalSituation") @JsonProperty("professionalSituation") val professionalSituation: PhysicalPersonProfessionalSituationBapi? = null,
    @get:JsonProperty("housing") @JsonProperty("housing") val housing: PhysicalPersonHousingBapi? = null,
    @get:JsonProperty("bankNotation") @JsonProperty("bankNotation") val bankNotation: PhysicalPersonBankSegmentationBapi? = null
) : HalSingleResource()
