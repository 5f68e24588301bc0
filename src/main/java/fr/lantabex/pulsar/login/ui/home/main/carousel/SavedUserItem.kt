/*
 * List item for the add-user entry of the carousel. It fills the title, subtitle and icon from the
 * model. A tap on the card passes that model back through a callback typed on CarouselItem in
 * general.
 */
package fr.lantabex.pulsar.login.ui.home.main.carousel

import fr.lantabex.pulsar.login.R
import unnamed.BaseItem
import unnamed.ItemSavedUserBinding
import unnamed.ItemViewHolder

class SavedUserItem(
    model: CarouselItem.AddItem,
    private val callback: (CarouselItem) -> Unit
) : BaseItem<CarouselItem.AddItem>(model, R.layout.item_saved_user) {

    override fun ItemViewHolder.bind() {
        val view = ItemSavedUserBinding.bind(itemView)
        view.titleView.setText(model.title)
        view.subtitleView.setText(model.subtitle)
        view.card.setOnClickListener { callback(model) }
        view.iconView.setImageResource(model.icon)
    }
}
