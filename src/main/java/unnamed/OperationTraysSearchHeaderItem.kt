package unnamed

import android.widget.TextView
import fr.lantabex.pulsar.operationtraysviewblue.ui.search.OperationTraysViewSearchItemModel

/**
 * Head row of the search list: the number of search criteria; tapping it hands its model (no
 * filter) to the listener.
 */
class OperationTraysSearchHeaderItem(
    order: OperationTraysViewSearchItemModel, private val count: Int,
    private val listener: (OperationTraysViewSearchItemModel) -> Unit
) : BaseItem<OperationTraysViewSearchItemModel>(order, R.layout.operation_trays_view_search_header_item) {

    override fun ItemViewHolder.bind() {
        (itemView as TextView).text = itemView.resources.getQuantityString(R.plurals.operation_trays_view_search_header, count, count)
        itemView.setOnClickListener { listener.invoke(model) }
    }
}
