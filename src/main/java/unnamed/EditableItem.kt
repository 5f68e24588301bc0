package unnamed

import android.view.View
import androidx.core.view.isVisible
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class EditableItem(model: ListItem7.TabItem, private val editionCallback: (tab: EditedTab) -> Unit) : BaseItem<ListItem7.TabItem>(model, SecurPassLayouts.editableItem) {
    override fun ItemViewHolder.bind() {
        // Only non-STATIC tabs are editable. STATIC tabs get neither the edit icon nor a click
        // listener.
        val hasEdition = model.tab.type != ViewFilterKind.STATIC
        val binding = EditionItemBinding.bind(itemView)
        // edition button icon is not needed if edition is disabled
        val button = binding.config(title = model.tab.label.toTextResource().resolveToString(itemContext),
                                    value = model.count.resolveToString(itemContext),
                                    buttonIcon = if (hasEdition) EditionDrawables.editIcon else null)
        if (hasEdition) {
            // The callback receives the tab itself, not the list item.
            button.setOnClickListener { editionCallback(model.tab) }
        }
    }
}

/**
 * Shows [title] and [value] in an edition row, with [buttonIcon] when given (hidden otherwise),
 * and gives back its root, to be made clickable.
 */
private fun EditionItemBinding.config(title: String, value: String, buttonIcon: Int?): View {
    this.title.text = title
    content.text = value
    icon.isVisible = buttonIcon != null
    buttonIcon?.let { icon.setImageResource(it) }
    return root
}
