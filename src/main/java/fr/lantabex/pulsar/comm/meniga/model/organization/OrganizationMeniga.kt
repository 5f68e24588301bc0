/*
 * Jackson deserializes an organization record, including its list of realms, into this immutable
 * data class through the annotated constructor.
 */
package fr.lantabex.pulsar.comm.meniga.model.organization

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Parameters are nullable without defaults, so Jackson passes null for any missing key.
 */
data class OrganizationMeniga @JsonCreator constructor(
    @JsonProperty("id") val id: Int?,
    @JsonProperty("name") val name: String?,
    @JsonProperty("altName") val altName: String?,
    @JsonProperty("identifier") val identifier: String?,
    @JsonProperty("orderIndex") val orderIndex: Int?,
    @JsonProperty("iconFilename") val iconFilename: String?,
    @JsonProperty("imageDataId") val imageDataId: Int?,
    @JsonProperty("imageData") val imageData: String?,
    @JsonProperty("realms") val realms: List<OrganizationMenigaRealm>?
)
