/*
 * Jackson-mapped holder for one nullable fundable indicator, read and written under the same JSON
 * key.
 */
package fr.lantabex.pulsar.comm.bapi.model.revolvingcredit

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class FundableBapi @JsonCreator constructor(
    @JsonProperty("fundableIndicator")
    @get:JsonProperty("fundableIndicator")
    val fundableIndicator: Boolean?
)
