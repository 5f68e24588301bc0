package fr.lantabex.pulsar.comm.bapi.model.person.v3

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Objet de bapi contenant le statut légal
 */
class InterPersonRelationShipIdentityBapi @JsonCreator constructor(
    @JsonProperty("interPersonRoleType")
    val interPersonRoleType: ShortTypologyBapi? = null,
    @JsonProperty("relatedPersonId")
    val relatedPersonId: IdBapi? = null,
    @JsonProperty("internalRelationShipType")
    val internalRelationShipType: ShortTypologyBapi? = null,
    @JsonProperty("relationshipType")
    val relationshipType: ShortTypologyBapi? = null,
    @JsonProperty("relatedPersonLabel")
    val relatedPersonLabel: String? = null,
    @JsonProperty("relatedPersonLegalSituation")
    val relatedPersonLegalSituation: ShortTypologyBapi? = null
) : HalSingleResource()
