package unnamed

import android.view.View
import fr.lantabex.pulsar.transferblueb2b.ui.main.TransferMenuEntry

class NewFeatureViewHolder(
    model : TransferMenuEntry,
    private val callback: () -> Unit
): BaseItem<TransferMenuEntry>(
    item = model,
    layoutId = HomeLayouts.newFeatureItem
) {
    override fun ItemViewHolder.bind() {
        TextImageItemBinding.bind(itemView).apply {

            // Displaying view info
            subtitleText.setText(item.title)
            titleText.setText(item.description)
            // GONE rather than INVISIBLE, so an item that isn't new leaves no empty space for the
            // badge.
            newFeature.setVisibility(if(item.isNew) View.VISIBLE else View.GONE)

            // The callback gets no item, so the caller must already know which entry it belongs
            // to.
            root.setOnClickListener {
                callback.invoke()
            }

        }
    }
}
