/*
 * Serializes an auth factor as id, type and token. The secondary constructor copies id and type
 * from an AuthenticationFactor and puts its first argument, named password, into token.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.request

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.sdk.authentication.datasource.response.AuthenticationFactor

class Emv @JsonCreator constructor(
	@get:JsonProperty("id") val id: String?,
	@get:JsonProperty("type") val type: String?,
	@get:JsonProperty("token") var token: String) : AuthFactor {

	constructor(password: String, valUnit: AuthenticationFactor) : this(valUnit.id, valUnit.type, password)
}
