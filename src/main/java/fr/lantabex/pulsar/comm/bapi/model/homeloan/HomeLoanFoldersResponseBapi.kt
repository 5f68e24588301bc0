/*
 * Response wrapper that carries a single home loan folder.
 */
package fr.lantabex.pulsar.comm.bapi.model.homeloan

import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * The JSON key is spelled "homeloanFolder" with a lowercase l, unlike the Kotlin property name.
 */
data class HomeLoanFoldersResponseBapi(
    @JsonProperty("homeloanFolder") val homeLoanFolderBapi: HomeLoanFolderBapi? = null
) : HalSingleResource()
