package unnamed

import android.widget.TextView

/**
 * An action row of the insurance contracts list (claims, services); a tap hands the entry back.
 */
internal class InsuranceButtonItem(
    model: InsuranceButtonEntry,
    private val onClick: (InsuranceButtonEntry) -> Unit
) : BaseItem<InsuranceButtonEntry>(model, R.layout.insurance_button_item) {

    override fun ItemViewHolder.bind() {
        (itemView as TextView).setText(model.title)
        itemView.setOnClickListener { onClick(model) }
    }
}
