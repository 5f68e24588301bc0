package unnamed

import android.widget.TextView

class TextItemDelegate3(
    model: InsuranceHeaderEntry
) : BaseItem<InsuranceHeaderEntry>(
    model,
    R.layout.item_insurance_header
) {

    override fun bind(holder: ItemViewHolder) {
        // The layout root must be a TextView; otherwise this cast throws ClassCastException.
        with(holder.itemView as TextView) {
            text = model.title
        }
    }
}
