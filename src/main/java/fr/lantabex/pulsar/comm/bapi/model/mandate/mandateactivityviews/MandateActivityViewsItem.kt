/*
 * Pairs a mandate's identification, typed as MandateInformationBapi from the debiting model, with
 * its activity-view identity. Each entry of the response's items list is one of these.
 */
package fr.lantabex.pulsar.comm.bapi.model.mandate.mandateactivityviews

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.debiting.MandateInformationBapi

class MandateActivityViewsItem @JsonCreator constructor(
        @JsonProperty("identification")
        @get:JsonProperty("identification")
        val identification: MandateInformationBapi? = null,
        @JsonProperty("identity")
        @get:JsonProperty("identity")
        val identity: MandateActivityViewIdentity? = null
)
