/*
 * Binds a benefit's text, image and optional website button into a card; a tap on the button sends
 * the benefit's link to onClick.
 */
package unnamed

import android.view.View

internal class WebsiteCardItem(
    model: DisplayItem.Benefit,
    private val imageLoader: ImageLoader,
    private val baseImageUrl: String,
    private val onClick: Function1<String, Unit>
) : BaseItem<DisplayItem.Benefit>(model, LayoutIds.website_card) {

    private fun handleWebsiteClick(view: View) {
        onClick(model.link)
    }

    override fun ItemViewHolder.bind() {
        with(WebsiteCardBinding.bind(itemView)) {
            textView.text = model.text

            // An empty link hides the button with GONE, so it takes no space.
            goToWebsiteButton.visibility = if (model.link.isNotEmpty()) View.VISIBLE else View.GONE
            goToWebsiteButton.setOnClickListener { handleWebsiteClick(it) }

            // The URL is baseImageUrl joined directly to model.image, with no separator added.
            imageLoader.loadUrl(baseImageUrl + model.image).into(cardImage)
        }
    }
}
