/*
 * One preference item, made of a short typology naming the preference type and a boolean value.
 * Either may be null.
 */
package fr.lantabex.pulsar.comm.bapi.model.user

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

data class PreferencesTypeItemBapi @JsonCreator constructor(
    @JsonProperty("preferenceType") val preferenceType: ShortTypologyBapi?,
    @JsonProperty("preferenceValue") val preferenceValue: Boolean?
)
