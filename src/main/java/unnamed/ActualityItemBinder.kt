package unnamed

import android.view.View
import androidx.core.view.isVisible
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

/**
 * Binder for an actuality row: its picto, title and text, with a caret when it leads further
 * @param model Model of the actuality
 * @param onClick Action run with the actuality's source when the row is clicked
 */
internal class ActualityItemBinder(
    model: ListItem.ActualityItem,
    private val onClick: (ActualitySource) -> Unit
) : BaseItem<ListItem.ActualityItem>(model, R.layout.item_actuality) {

    override fun ItemViewHolder.bind() {
        val itemBinding = ActualityItemBinding.bind(itemView)
        itemBinding.picto.setImageResource(model.picto)
        itemBinding.title.setText(model.title)
        itemBinding.text.text = model.text.resolveToString(itemContext)
        itemBinding.trailingPicto.isVisible = model.hasTrailingPicto
        com.appdynamics.eumagent.runtime.b.C(itemBinding.root) { onItemClick(it) }
    }

    private fun onItemClick(view: View) {
        onClick(model.source)
    }
}
