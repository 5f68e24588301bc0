/*
 * A search item that means no filter: it displays "" and matches any criteria.
 */
package fr.lantabex.pulsar.operationtraysviewblue.ui.search

import android.content.Context
import com.fasterxml.jackson.annotation.JsonCreator

/**
 * This is a plain class, so equality is by identity.
 */
internal class OperationTraysViewSearchNoFilter @JsonCreator constructor() : OperationTraysViewSearchItemModel {
    override fun display(context: Context): String {
        return ""
    }

    override fun matchCriteria(context: Context, criteria: String): Boolean {
        return true
    }

}
