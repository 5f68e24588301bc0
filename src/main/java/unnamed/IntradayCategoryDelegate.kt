/*
 * Binds a CategoryEntry into an intraday category row, showing its name and its count.
 */
package unnamed

import androidx.core.view.isVisible

class IntradayCategoryDelegate(model: CategoryEntry) : BaseItem<CategoryEntry>(model, IntradayLayouts.INTRADAY_CATEGORY) {

    override fun ItemViewHolder.bind() {
        with(IntradayCategoryBinding.bind(itemView)) {
            categoryLabel.text = model.name
            intradayOperationsItemCategoryNumber.text = model.count.toString()
            // A count of zero or below hides the number instead of showing it.
            intradayOperationsItemCategoryNumber.isVisible = model.count > 0
        }
    }
}
