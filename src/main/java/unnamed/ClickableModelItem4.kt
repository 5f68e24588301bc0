/*
 * Binds an image model to a list row, showing its URI and handing the model to the callback on
 * taps.
 */
package unnamed

import android.view.View

class ClickableModelItem4(
    model: ImageModel,
    private val callback: (ImageModel) -> Unit
) : BaseItem<ImageModel>(model, R.layout.item_clickable_image) {

    override fun ItemViewHolder.bind() {
        with(ItemClickableImageBinding.bind(itemView)) {
            imageView.setImageURI(model.uri)
            // Only taps on the placeholder view, not the image itself, trigger the callback.
            viewReportPlaceholder.setOnClickListener(::invokeCallback)
        }
    }

    private fun invokeCallback(view: View) {
        callback.invoke(model)
    }
}
