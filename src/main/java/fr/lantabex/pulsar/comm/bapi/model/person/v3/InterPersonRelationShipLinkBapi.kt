/*
 * Holds the hypermedia reference to the related physical person, as the link part of a
 * relationship.
 */
package fr.lantabex.pulsar.comm.bapi.model.person.v3

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.HrefBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * As a data class, its generated equality compares only physicalPersonLink.
 */
data class InterPersonRelationShipLinkBapi @JsonCreator constructor(
    @JsonProperty("physicalPersonLink")
    val physicalPersonLink: HrefBapi? = null
) : HalSingleResource()
