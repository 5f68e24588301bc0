/*
 * Carries one optional home loan folder identifier as JSON field "homeLoanFolderId", left null
 * when no value is supplied.
 */
package fr.lantabex.pulsar.comm.bapi.model.homeloan

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi

data class AcknowledgeHomeLoanFolderBapi @JsonCreator constructor(
        @JsonProperty("homeLoanFolderId") @get:JsonProperty("homeLoanFolderId") val homeLoanFolderId: IdBapi? = null
)
