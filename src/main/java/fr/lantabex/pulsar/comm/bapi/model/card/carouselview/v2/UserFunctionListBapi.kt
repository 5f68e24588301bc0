/*
 * Wraps the user function entries read from JSON.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.carouselview.v2

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The list is mutable and reassignable, and it stays null when the key is absent.
 */
data class UserFunctionListBapi @JsonCreator constructor(
    @JsonProperty("userFunctionList") var userFunctionList: MutableList<UserFunctionBapi>? = null
)
