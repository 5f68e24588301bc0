/*
 * Preferences identification that wraps the user id from the userId JSON field, which may be null.
 */
package fr.lantabex.pulsar.comm.bapi.model.user

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi

data class PreferencesIdentificationBapi @JsonCreator constructor(
    @JsonProperty("userId") val userId: IdBapi?
)
