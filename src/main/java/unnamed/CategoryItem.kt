/*
 * Binds one summary category row: the label, the formatted amount, the rate and the icon fill the
 * list item views, and a click on the root passes the model's source filter to onCategoryClicked.
 */
package unnamed

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class CategoryItem(model: SummaryState.CategoryItem, private val onCategoryClicked: (ReportFilter.CategoryFilter) -> Unit) : BaseItem<SummaryState.CategoryItem>(model,
  CoachLayouts.item_category
) {

  override fun ItemViewHolder.bind() {
    with(ListItemBinding2.bind(itemView)) {
      subtitleView.text = model.label
      titleView.text = model.amount.formatted()
      // The rate is resolved against the item's context before it can be shown as text.
      amountView.text = model.rate.resolveToString(itemContext)
      iconView.setImageResource(model.icon)
      
      com.appdynamics.eumagent.runtime.b.C(root) {
        onCategoryClicked.invoke(model.source)
      }
    }
  }

}
