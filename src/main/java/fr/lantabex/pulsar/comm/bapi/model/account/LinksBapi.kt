/*
 * Jackson-mapped pagination links for a paged listing. Only self is non-nullable, and no parameter
 * has a default, so Kotlin callers must pass all five.
 */
package fr.lantabex.pulsar.comm.bapi.model.account

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.HrefBapi

data class LinksBapi @JsonCreator constructor(
    @JsonProperty("self") val self: HrefBapi,
    @JsonProperty("first") val first: HrefBapi?,
    @JsonProperty("prev") val prev: HrefBapi?,
    @JsonProperty("next") val next: HrefBapi?,
    @JsonProperty("last") val last: HrefBapi?
)
