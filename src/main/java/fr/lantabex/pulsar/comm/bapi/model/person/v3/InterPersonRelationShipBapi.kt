package fr.lantabex.pulsar.comm.bapi.model.person.v3

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Objet de bapi décrivant une relation entre personnes (identité, identification et lien)
 */
data class InterPersonRelationShipBapi @JsonCreator constructor(
    @JsonProperty("interPersonRelationShipIdentity")
    val interPersonRelationShipIdentity: InterPersonRelationShipIdentityBapi? = null,
    @JsonProperty("interPersonRelationShipIdentification")
    val interPersonRelationShipIdentification: InterPersonRelationShipIdentificationBapi? = null,
    @JsonProperty("interPersonRelationShipLink")
    val interPersonRelationShipLink: InterPersonRelationShipLinkBapi? = null
) : HalSingleResource()
