/*
 * Maps a user's preferences response, with an identification block and a list of preference types,
 * as a single HAL resource.
 */
package fr.lantabex.pulsar.comm.bapi.model.user

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Neither parameter has a default, so Kotlin callers must pass both, though the list and its items
 * may be null.
 */
data class UsersByUserIdPreferencesBapi @JsonCreator constructor(
    @JsonProperty("identification")
    @get:JsonProperty("identification")
    val identification: PreferencesIdentificationBapi?,
    @JsonProperty("preferencesTypes")
    @get:JsonProperty("preferencesTypes")
    val preferencesTypes: List<PreferencesTypeItemBapi?>?
) : HalSingleResource()
