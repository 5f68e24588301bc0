package unnamed

import kotlin.Unit

/**
 * An item that runs [onClick] when its view is clicked.
 */
class ClickableItem4<T : SpacerItem>(
    model: T,
    private val onClick: () -> Unit,
) : BaseItem<T>(model, SecurPassLayouts.clickableItem) {

    override fun ItemViewHolder.bind() {
        // Only clickArea triggers onClick, not the whole itemView.
        com.appdynamics.eumagent.runtime.b.C(ClickableItemBinding.bind(itemView).clickArea) {
            onClick()
        }
    }
}
