package unnamed

import android.view.View
import fr.lantabex.pulsar.requestblue.ui.main.RequestsBlueMainItem

class RequestModelItem(model: RequestsBlueMainItem, private val count: Int, private val callback: (RequestsBlueMainItem) -> Unit) : BaseItem<RequestsBlueMainItem>(model, WebLayouts.requestItem) {

    override fun onBind(holder: ItemViewHolder) {
        val binding = RequestItemBinding.bind(holder.itemView)
        // Runs on every bind, replacing the previous listener; a click passes the bound item to
        // the callback.
        binding.bindItemWithText(item.title, item.subtitle, count = count).setOnClickListener { view -> this.onItemClick(view) }
    }

    private fun onItemClick(view: View) {
        callback.invoke(item)
    }
}
