/*
 * List item that shows an insurance header entry's title.
 */
package unnamed

import android.widget.TextView

class TextItemDelegate3(
    model: InsuranceHeaderEntry
) : BaseItem<InsuranceHeaderEntry>(
    model,
    R.layout.item_insurance_header
) {

    override fun ItemViewHolder.bind() {
        // The root view of item_insurance_header must itself be a TextView, or this cast throws.
        with(itemView as TextView) {
            setText(model.title)
        }
    }
}
