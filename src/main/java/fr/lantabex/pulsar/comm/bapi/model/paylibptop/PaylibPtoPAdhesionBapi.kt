/*
 * Deserializes an adhesion resource that pairs an identification part with an identity part;
 * either part is null when its key is absent, and the class extends HalSingleResource.
 */
package fr.lantabex.pulsar.comm.bapi.model.paylibptop

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

data class PaylibPtoPAdhesionBapi @JsonCreator constructor(
        @JsonProperty("identification")
        val identification: PaylibPtoPAdhesionIdentificationBapi? = null,
        @JsonProperty("identity")
        val identity: PaylibPtoPAdhesionIdentityBapi? = null
) : HalSingleResource()
