/*
 * A search item for an account label, read from the JSON property "label" and shown unchanged.
 */
package fr.lantabex.pulsar.operationtraysviewblue.ui.search

import android.content.Context
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import unnamed.containsAnyIgnoreCase

internal data class OperationTraysViewSearchAccountLabel
@JsonCreator constructor(
        @JsonProperty("label") val label: String
) : OperationTraysViewSearchItemModel {

    override fun display(context: Context): String {
        return label
    }

    // The criteria is the receiver and the label is the argument, the reverse of the
    // account-number item.
    override fun matchCriteria(context: Context, criteria: String): Boolean {
        return criteria.containsAnyIgnoreCase(label)
    }
}
