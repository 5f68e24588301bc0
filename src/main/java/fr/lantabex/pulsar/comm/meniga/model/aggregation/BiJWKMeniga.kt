/*
 * Holds one JSON Web Key as read by Jackson; every field is nullable, so absent properties become
 * null instead of failing binding.
 */
package fr.lantabex.pulsar.comm.meniga.model.aggregation

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.meniga.resources.MenigaResource

/**
 * For RSA keys, n and e hold the modulus and public exponent.
 */
data class BiJWKMeniga @JsonCreator constructor(
    @JsonProperty("alg") val alg: String?,
    @JsonProperty("e") val e: String?,
    @JsonProperty("kid") val kid: String?,
    @JsonProperty("kty") val kty: String?,
    @JsonProperty("n") val n: String?,
    @JsonProperty("use") val use: String?
): MenigaResource
