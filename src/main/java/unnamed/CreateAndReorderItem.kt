/*
 * List row that binds a create button and a reorder button to callbacks. It hides the reorder
 * button when list reordering is disabled.
 */
package unnamed

import android.view.View

class CreateAndReorderItem(
    model: SynthesisCustomizeItem.TabActionsItem,
    private val createCallback: (Boolean) -> Unit,
    private val reorderCallback: () -> Unit,
) : BaseItem<SynthesisCustomizeItem.TabActionsItem>(model, layout = SecurPassLayouts.item_create_and_reorder) {

    private fun onCreateClick(view: View) {
        // The create button is always clickable and passes isCreateNewListEnabled along, so the
        // callback decides what to do when creation is disabled.
        createCallback.invoke(model.isCreateNewListEnabled)
    }

    private fun onReorderClick(view: View) {
        reorderCallback.invoke()
    }

    override fun ItemViewHolder.bind() {
        val view = CreateAndReorderBinding.bind(itemView)
        view.createButton.setOnClickListener {
            onCreateClick(it)
        }
        view.reorderButton.apply { visibility = if (model.isChangeListOrderEnabled) View.VISIBLE else View.GONE }
        view.reorderButton.setOnClickListener {
            onReorderClick(it)
        }
    }
}
