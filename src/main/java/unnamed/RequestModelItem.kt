/*
 * Shows a request entry as a list row with its title, picture and a notification count, and
 * reports clicks back with the entry.
 */
package unnamed

import android.view.View
import fr.lantabex.pulsar.requestblue.ui.main.RequestsBlueMainItem

class RequestModelItem(model: RequestsBlueMainItem, private val count: Int, private val callback: (RequestsBlueMainItem) -> Unit) : BaseItem<RequestsBlueMainItem>(model, WebLayouts.requestItem) {

    override fun ItemViewHolder.bind() {
        val binding = ItemBinding.bind(itemView)
        // The view returned by bindItem gets the click listener, which hands the model to the
        // callback through onItemClick.
        binding.bindItem(model.title, model.picto, notificationCount = count).setOnClickListener { view -> this@RequestModelItem.onItemClick(view) }
    }

    private fun onItemClick(view: View) {
        callback.invoke(model)
    }
}
