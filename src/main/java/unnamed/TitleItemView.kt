package unnamed

import android.widget.TextView
import fr.lantabex.pulsar.login.ui.home.main.carousel.CarouselItem

/** Title row of the saved-users lists (login home carousel and user selection). */
internal class TitleItemView(model: CarouselItem.TitleItem) :
    BaseItem<CarouselItem.TitleItem>(model, R.layout.item_carousel_title) {

    override fun ItemViewHolder.bind() {
        (itemView as TextView).setText(model.title)
    }
}
