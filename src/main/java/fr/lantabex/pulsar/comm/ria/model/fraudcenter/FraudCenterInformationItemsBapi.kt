/*
 * Wraps the list found under the JSON key "items", binding each element as a
 * FraudCenterInformationBapi.
 */
package fr.lantabex.pulsar.comm.ria.model.fraudcenter

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import unnamed.RestStatusAware

class FraudCenterInformationItemsBapi
/**
 * A missing "items" key leaves the list null rather than empty.
 */
@JsonCreator constructor(
        @JsonProperty("items") @get:JsonProperty("items") val listFraudCenterInfo: List<FraudCenterInformationBapi>? = null
) : RestStatusAware
