/*
 * A search item for an operation type, stored as the JSON property "operationType". Its text is
 * the type's string resource, resolved with the given Context.
 */
package fr.lantabex.pulsar.operationtraysviewblue.ui.search

import android.content.Context
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationType
import unnamed.containsAnyIgnoreCase

internal data class OperationTraysViewSearchCategory
@JsonCreator constructor(
        @JsonProperty("operationType") val operationType: OperationTraysViewOperationType
) : OperationTraysViewSearchItemModel {

    override fun display(context: Context): String {
        return context.getString(operationType.typeName)
    }

    // Matches against the same localized text that display shows, using containsAnyIgnoreCase.
    override fun matchCriteria(context: Context, criteria: String): Boolean {
        return criteria.containsAnyIgnoreCase(context.getString(operationType.typeName))
    }
}
