package unnamed

import fr.lantabex.pulsar.login.ui.home.main.carousel.CarouselItem

/**
 * A title page of the saved users carousel.
 */
class TitleItemView(model: CarouselItem.TitleItem) : BaseItem<CarouselItem.TitleItem>(model, TitleLayouts.title) {

    override fun ItemViewHolder.bind() {
        TitleItemBinding.bind(itemView).title.setText(model.title)
    }
}
