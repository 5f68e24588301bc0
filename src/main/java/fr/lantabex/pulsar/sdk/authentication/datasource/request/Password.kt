/*
 * Serializes an auth factor as id, type and password. The secondary constructor takes the password
 * first, then copies id and type from the AuthenticationFactor, so only the secret comes from the
 * caller.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.request

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.sdk.authentication.datasource.response.AuthenticationFactor

class Password @JsonCreator constructor(
	@get:JsonProperty("id") val id: String?,
	@get:JsonProperty("type") val type: String?,
	@get:JsonProperty("password") var password: String) : AuthFactor {

	constructor(password: String, valUnit: AuthenticationFactor) : this(valUnit.id, valUnit.type, password)
}
