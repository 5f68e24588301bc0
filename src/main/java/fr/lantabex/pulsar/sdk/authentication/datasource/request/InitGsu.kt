/*
 * Jackson builds it through the annotated creator from brand, csId, idToken and termId. Every
 * field is nullable, so any of them may be absent.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.request

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class InitGsu @JsonCreator constructor(
    @param:JsonProperty("brand")
    val brand: String?,
    @param:JsonProperty("csId")
    val csId: String?,
    @param:JsonProperty("idToken")
    val idToken: String?,
    @param:JsonProperty("termId")
    val termId: String?
)
