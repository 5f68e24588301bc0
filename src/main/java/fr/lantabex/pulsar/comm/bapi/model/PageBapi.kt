/*
 * Holds paging metadata for a JSON list response, binding four integer fields by name when read
 * and writing them back under the same names.
 */
package fr.lantabex.pulsar.comm.bapi.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * As a data class, equality and copy cover all four counts.
 */
data class PageBapi @JsonCreator constructor(
    @JsonProperty("pageSize")
    @get:JsonProperty("pageSize")
    val pageSize: Int,
    @JsonProperty("totalElement")
    @get:JsonProperty("totalElement")
    val totalElement: Int,
    @JsonProperty("totalPages")
    @get:JsonProperty("totalPages")
    val totalPages: Int,
    @JsonProperty("pageNumber")
    @get:JsonProperty("pageNumber")
    val pageNumber: Int,
)
