/*
 * These characteristics are nested inside PhysicalPersonGenerateEaiSelfCertifBapi and carry the
 * person identifier with a self-certification flag.
 */
package fr.lantabex.pulsar.comm.bapi.model.physicalperson.eai

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdentifierBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

data class PhysicalPersonEaiCharacteristicsBapi @JsonCreator constructor(
    @JsonProperty("physicalPersonId")
    val physicalPersonId: IdentifierBapi? = null,
    @JsonProperty("frenchSelfcertificationIndicator")
    val frenchSelfcertificationIndicator: Boolean? = null
) : HalSingleResource()
