/*
 * The common contract for search items, serialized with Jackson using a "type" property that names
 * the subclass.
 */
package fr.lantabex.pulsar.operationtraysviewblue.ui.search

import android.content.Context
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

/**
 * The names "0" to "4" select the class when JSON is read, so {"type":"2","label":"x"} becomes an
 * account label. Renumbering or reusing a name breaks JSON written earlier.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type")
@JsonSubTypes(
        JsonSubTypes.Type(value = OperationTraysViewSearchNoFilter::class, name = "0"),
        JsonSubTypes.Type(value = OperationTraysViewSearchCategory::class, name = "1"),
        JsonSubTypes.Type(value = OperationTraysViewSearchAccountLabel::class, name = "2"),
        JsonSubTypes.Type(value = OperationTraysViewSearchAccountNumber::class, name = "3"),
        JsonSubTypes.Type(value = OperationTraysViewSearchAmount::class, name = "4")
)
interface OperationTraysViewSearchItemModel {
    fun display(context: Context): String

    fun matchCriteria(context: Context, criteria: String): Boolean
}
