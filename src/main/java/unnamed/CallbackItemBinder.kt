package unnamed

import android.view.View

/**
 * Binder for a labeled item entry
 * @param model Model of the display item
 * @param onClick Click action for the item's label
 */
class CallbackItemBinder<T : LabeledItem2>(
    model: T,
    private val onClick: () -> Unit
) : BaseItem<T>(model, CallbackItemLayouts.labeledItem) {

    override fun ItemViewHolder.bind() {
        val itemBinding = LabeledItemBinding.bind(itemView)
        itemBinding.icon.setImageResource(model.iconRes)
        // GONE rather than INVISIBLE, so a missing title takes no space.
        itemBinding.title.visibility = if (model.title != null) View.VISIBLE else View.GONE
        model.title?.let { itemBinding.title.setText(it) }
        itemBinding.description.setText(model.description)
        itemBinding.label.setText(model.labelRes)
        // Only the label is clickable; the clicked view is passed along but never used.
        com.appdynamics.eumagent.runtime.b.C(itemBinding.label) { onItemClick(it) }
    }

    private fun onItemClick(view: View) {
        onClick()
    }
}
