/*
 * Binds a status model into a list row, styling the status view from the status design before
 * setting its label.
 */
package unnamed

/**
 * Item displaying a status.
 */
internal class AccountItem(model: CompanyMandateDetailRowUIModel.Status) :
    BaseItem<CompanyMandateDetailRowUIModel.Status>(model, layout = DirectDebitLayouts.item_status) {

    override fun ItemViewHolder.bind() {
        val binding = ActionViewBinding.bind(itemView)

        val style = model.status.statusDesign

        binding.statusView.apply {
            androidx.core.widget.TextViewCompat.setTextAppearance(binding.statusView, style.textAppearance)
            // With no background resource, the view keeps whatever background it already had.
            style.backgroundResource?.let { setBackgroundResource(it) }
            setText(model.status.status.label)
        }
    }
}
