/*
 * Wraps a single DqeEmailLookup read from the JSON key "1"; the field stays null when that key is
 * missing.
 */
package fr.lantabex.pulsar.comm.ria.model.dqe

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import unnamed.RestStatusAware

data class DqeEmailLookupRes @JsonCreator constructor(
        @JsonProperty("1") val lookup: DqeEmailLookup? = null
) : RestStatusAware
