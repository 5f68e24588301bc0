/*
 * Groups ColumnsBapi entries under a key and label, forming a table whose data is read column by
 * column.
 */
package fr.lantabex.pulsar.comm.bapi.model.documentocr.getreaddata

import com.fasterxml.jackson.annotation.JsonProperty

data class DataTableBapi(

    @JsonProperty("key")
    @get:JsonProperty("key")
    val key: String? = null,

    @JsonProperty("label")
    @get:JsonProperty("label")
    val label: String? = null,

    @JsonProperty("columns")
    @get:JsonProperty("columns")
    val columns: List<ColumnsBapi>? = null
)
