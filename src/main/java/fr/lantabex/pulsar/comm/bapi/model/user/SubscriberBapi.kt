package fr.lantabex.pulsar.comm.bapi.model.user

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.person.LegalEntityCharacteristicBapi
import fr.lantabex.pulsar.comm.bapi.model.person.LegalSituationBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * A subscriber
 *
 * @property userLabelName Name of subscriber
 * @property personIdBapi Id of subscriber. Entity code and id
 * @property legalSituationBapi Legal situation of subscriber
 * @property legalEntityCharacteristicBapi Legal entity characteristic of subscriber
 */
data class SubscriberBapi @JsonCreator constructor(
    @JsonProperty("labelName") val userLabelName: String = "",
    @JsonProperty("personId") val personIdBapi: PersonIdBapi = PersonIdBapi(),
    @JsonProperty("legalSituationType") val legalSituationBapi: LegalSituationBapi = LegalSituationBapi(),
    @JsonProperty("legalEntityCharacteristic") val legalEntityCharacteristicBapi: LegalEntityCharacteristicBapi? = null
) : HalSingleResource()
