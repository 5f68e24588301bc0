/*
 * List row showing a child category's icon, name and selection state. Tapping anywhere on the row
 * passes the category id to the optional callback.
 */
package unnamed

import android.view.View

class OptionItem(
    model: ChildCategory,
    private val callback: ((Int) -> Unit)?,
) : BaseItem<ChildCategory>(model, R.layout.item_adapter_option_view) {

    override fun ItemViewHolder.bind() {
        val binding = ItemAdapterOptionViewBinding.bind(itemView)
        model.iconId?.let { binding.icon.setImageResource(it) }
        binding.label.text = model.name
        // Only SELECTED checks the box; every other state clears it.
        binding.checkBox.isChecked = model.state == SelectionState.SELECTED
        binding.root.setOnClickListener(::handleClick)
    }

    private fun handleClick(view: View) {
        callback?.invoke(model.id)
    }
}
