/*
 * Holds one realm entry of an organization's realms list, with Jackson mapping each JSON key to a
 * nullable property.
 */
package fr.lantabex.pulsar.comm.meniga.model.organization

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * showDuringSignup is a nullable Boolean, so null stays distinct from false.
 */
data class OrganizationMenigaRealm @JsonCreator constructor(
    @JsonProperty("id") val id: Int?,
    @JsonProperty("description") val description: String?,
    @JsonProperty("identifier") val identifier: String?,
    @JsonProperty("authorizationType") val authorizationType: String?,
    @JsonProperty("contentPageId") val contentPageId: Int?,
    @JsonProperty("externalRegistrationUrl") val externalRegistrationUrl: String?,
    @JsonProperty("showDuringSignup") val showDuringSignup: Boolean?
)
