/*
 * Provides one shared search item whose display text is empty and which never matches any search
 * criteria.
 */
package unnamed

import android.content.Context

import fr.lantabex.pulsar.operationtraysviewblue.ui.search.OperationTraysViewSearchItemModel

object NullSearchItem : OperationTraysViewSearchItemModel {
    override fun display(context: Context) = ""

    override fun matchCriteria(context: Context, criteria: String) = false
}
