/*
 * Recycler item for a transfer menu entry: binds its two texts, shows the icon only for new
 * entries, and forwards taps to the callback.
 */
package unnamed

import android.view.View
import fr.lantabex.pulsar.transferblueb2b.ui.main.TransferMenuEntry

class NewFeatureViewHolder(
    model : TransferMenuEntry,
    private val callback: () -> Unit
): BaseItem<TransferMenuEntry>(
    model = model,
    layout = HomeLayouts.newFeatureItem
) {
    override fun ItemViewHolder.bind() {
        TextImageItemBinding.bind(itemView).apply {

            // Displaying view info
            subtitleText.setText(model.title)
            titleText.setText(model.description)
            // GONE rather than INVISIBLE, so entries that are not new leave no empty space where
            // the icon would be.
            icon.setVisibility(if(model.isNew) View.VISIBLE else View.GONE)

            // The whole row is clickable; the callback gets no argument, so whoever builds the
            // holder must bind it to this entry.
            root.setOnClickListener {
                callback.invoke()
            }

        }
    }
}
