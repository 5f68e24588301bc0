/*
 * Holds the bank id, encrypted partial PAN, physical person, subscriber and user code as one JSON
 * object. Jackson reads and writes each field under the same key through the getter and
 * constructor-parameter annotations.
 */
package fr.lantabex.pulsar.comm.bapi.model.forgotcredentials

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field is nullable and defaults to null, so JSON that lacks any key still deserializes.
 */
data class ForgotUserPasswordBapiCharacteristics(
    @get:JsonProperty("bankId")
    @param:JsonProperty("bankId")
    val bankId: String? = null,
    @get:JsonProperty("encryptedPartialPAN")
    @param:JsonProperty("encryptedPartialPAN")
    val encryptedPartialPAN: String? = null,
    @get:JsonProperty("physicalPerson")
    @param:JsonProperty("physicalPerson")
    val physicalPerson: ForgotUserPasswordPhysicalPerson? = null,
    @get:JsonProperty("subscriber")
    @param:JsonProperty("subscriber")
    val subscriber: ForgotUserIdSubscriber? = null,
    @get:JsonProperty("userCode")
    @param:JsonProperty("userCode")
    val userCode: String? = null
)
