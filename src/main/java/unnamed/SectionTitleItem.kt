package unnamed

import android.widget.TextView

/**
 * The section title row of the insurance simulations list, drawn like the contracts list headers.
 */
class SectionTitleItem(model: SectionTitleEntry) :
    BaseItem<SectionTitleEntry>(model, R.layout.item_insurance_header) {

    override fun ItemViewHolder.bind() {
        (itemView as TextView).setText(model.title)
    }
}
