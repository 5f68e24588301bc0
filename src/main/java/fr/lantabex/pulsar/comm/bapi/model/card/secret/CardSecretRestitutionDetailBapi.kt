package fr.lantabex.pulsar.comm.bapi.model.card.secret

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Card secret restitution details, shared by the BCC and verification code restitutions.
 */
data class CardSecretRestitutionDetailBapi @JsonCreator constructor(
    @get:JsonProperty("rsaPemPublicKey")
    @param:JsonProperty("rsaPemPublicKey")
    val rsaPemPublicKey: String? = null,

    @get:JsonProperty("expirationDate")
    @param:JsonProperty("expirationDate")
    val expirationDate: String? = null,

    @get:JsonProperty("bankId")
    @param:JsonProperty("bankId")
    val bankId: String? = null,

    @get:JsonProperty("verificationCodeBlock")
    @param:JsonProperty("verificationCodeBlock")
    val verificationCodeBlock: String? = null,

    @get:JsonProperty("pinBlock")
    @param:JsonProperty("pinBlock")
    val pinBlock: String? = null,

    @get:JsonProperty("kta")
    @param:JsonProperty("kta")
    val kta: String? = null,

    @get:JsonProperty("ktk")
    @param:JsonProperty("ktk")
    val ktk: String? = null
) : HalSingleResource()
