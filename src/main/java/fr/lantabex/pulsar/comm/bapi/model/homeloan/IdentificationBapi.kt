/*
 * Carries the identifier of a home loan folder.
 */
package fr.lantabex.pulsar.comm.bapi.model.homeloan

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * The only field is nullable with a null default, so an absent "homeLoanFolderId" key gives an
 * identification with no id.
 */
data class IdentificationBapi @JsonCreator constructor(
    @JsonProperty("homeLoanFolderId")
    val homeLoanFolderId: IdBapi? = null,
) : HalSingleResource()
