/*
 * A search item for an account number, read from the JSON property "label" and shown unchanged.
 */
package fr.lantabex.pulsar.operationtraysviewblue.ui.search

import android.content.Context
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

internal data class OperationTraysViewSearchAccountNumber
@JsonCreator constructor(
        @JsonProperty("label") val label: String
) : OperationTraysViewSearchItemModel {

    override fun display(context: Context): String {
        return label
    }

    // A case-insensitive substring test on the stored text, so "ab12" matches "AB1234".
    override fun matchCriteria(context: Context, criteria: String): Boolean {
        return label.contains(criteria, ignoreCase = true)
    }
}
