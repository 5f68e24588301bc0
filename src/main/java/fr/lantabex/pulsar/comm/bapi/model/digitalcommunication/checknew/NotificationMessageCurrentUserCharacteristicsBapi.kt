/*
 * Carries two integer counts, numberOfDays and numberOfNew, read from and written to JSON under
 * the same keys.
 */
package fr.lantabex.pulsar.comm.bapi.model.digitalcommunication.checknew

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both counts default to 0 when built in code without arguments, and no range is enforced on them.
 */
data class NotificationMessageCurrentUserCharacteristicsBapi @JsonCreator constructor(
    @JsonProperty("numberOfDays")
    @get:JsonProperty("numberOfDays")
    val numberOfDays: Int = 0,
    @JsonProperty("numberOfNew")
    @get:JsonProperty("numberOfNew")
    val numberOfNew: Int = 0
)
