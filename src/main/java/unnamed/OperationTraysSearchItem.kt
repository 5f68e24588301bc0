/*
 * Binds one search result row: it shows the search picto with its tint, hides the icon, highlights
 * the search criteria inside the model's display text, and forwards row clicks to the listener
 * together with the bound model.
 */
package unnamed

import android.view.View
import fr.lantabex.pulsar.operationtraysviewblue.ui.search.OperationTraysViewSearchItemModel

class OperationTraysSearchItem(
    order: OperationTraysViewSearchItemModel, private val criteria: String, private val listener:
        (OperationTraysViewSearchItemModel) -> Unit
) : BaseItem<OperationTraysViewSearchItemModel>
(order, OperationTraysItemLayouts.item_operation_trays_search) {

    override fun ItemViewHolder.bind() {
        with(ItemOperationTraysSearchBinding.bind(itemView)) {

            picto.setImageResource(DrawableIds.ic_search_picto)
            picto.setImageTint(ContextColors.getColor(itemContext, ColorIds.search_picto_tint))

            icon.visibility = View.GONE

            text.text = model.display(itemContext).highlight(criteria)

            // Set again on every bind, which replaces the listener left from a previous item on a
            // reused 
            itemView.setOnClickListener(::onItemClicked)
        }
    }

    /**
     * Hands the listener the model of this item rather than anything read from the clicked view.
     */
    private fun onItemClicked(view: View) {
        listener.invoke(model)
    }
}
