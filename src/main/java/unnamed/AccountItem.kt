package unnamed

/**
 * Item displaying a status.
 */
internal class AccountItem(model: StatusListItem.Status) :
    BaseItem<StatusListItem.Status>(model, layout = LayoutIds5.item_status) {

    override fun ItemViewHolder.bind() {
        val binding = ActionViewBinding.bind(itemView)

        val style = model.status.style

        binding.statusView.apply {
            // Tint and background both come from the status style, so they always match.
            androidx.core.widget.TextViewCompat.setTextAppearance(binding.statusView, style.tintList())
            setBackgroundResource(style.backgroundRes())
            // The label comes from the status type, not from its style.
            setText(model.status.type.label)
        }
    }
}
