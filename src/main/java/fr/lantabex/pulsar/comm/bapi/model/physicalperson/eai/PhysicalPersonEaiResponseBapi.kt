/*
 * Top-level wrapper that exposes the self-certification generation block under the
 * "generateEaiSelfcertif" key.
 */
package fr.lantabex.pulsar.comm.bapi.model.physicalperson.eai

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * The single field defaults to null, so an instance built without arguments carries no block.
 */
data class PhysicalPersonEaiResponseBapi @JsonCreator constructor(
    @JsonProperty("generateEaiSelfcertif")
    val generateEaiSelfcertif: PhysicalPersonGenerateEaiSelfCertifBapi? = null
) : HalSingleResource()
