package unnamed

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class EditableItem(model: EditionListItem.TabItem, private val editionCallback: (tab: EditedTab) -> Unit) : BaseItem<EditionListItem.TabItem>(model, SecurPassLayouts.editableItem) {
    override fun ItemViewHolder.bind() {
        // Only non-STATIC tabs are editable. STATIC tabs get neither the edit icon nor a click
        // listener.
        val hasEdition = item.tab.type != TabType.STATIC
        val binding = EditionItemBinding.bind(itemView)
        // edition button icon is not needed if edition is disabled
        val button = binding.config(title = toTitleResource(item.tab.title).resolveToString(itemContext),
                                    value = item.count.resolveToString(itemContext),
                                    buttonIcon = if (hasEdition) EditionDrawables.editIcon else null)
        if (hasEdition) {
            // The callback receives the tab itself, not the list item.
            button.setOnClickListener { editionCallback(item.tab) }
        }
    }
}
