/*
 * Serializes an auth factor as just its id and type, with no user-entered value. The secondary
 * constructor copies both from an AuthenticationFactor.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.request

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.sdk.authentication.datasource.response.AuthenticationFactor

class EmptyAuthFactor @JsonCreator constructor(@get:JsonProperty("id") val id: String?, @get:JsonProperty("type") val type: String?) : AuthFactor {

	constructor(valUnit: AuthenticationFactor) : this(valUnit.id, valUnit.type)
}
