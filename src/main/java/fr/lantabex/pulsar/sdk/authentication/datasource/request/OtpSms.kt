/*
 * Serializes an SMS one-time code under the key "otp_sms", along with id and type. The secondary
 * constructor copies id and type from an AuthenticationFactor.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.request

import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.sdk.authentication.datasource.response.AuthenticationFactor

class OtpSms constructor(
	@get:JsonProperty("id") val id: String?,
	@get:JsonProperty("type") val type: String?,
	@get:JsonProperty("otp_sms") val otpSms: String) : AuthFactor {

	constructor(otpSms: String, valUnit: AuthenticationFactor) : this(valUnit.id, valUnit.type, otpSms)
}
