/*
 * Binds one incur item into a card. It shows the item's text and rounds only the bottom corners.
 * Tapping the row passes the item's id to the supplied callback.
 */
package unnamed

import android.view.View
import com.google.android.material.shape.CornerFamily

/**
 * Display an Incur item.
 *
 * @param T type of model to display
 *
 */
class IncurItemHolder<T : IncurItem>(model: T, private val incurClicked: (String) -> Unit) :
    BaseItem<T>(model, SecurPassLayouts.itemIncur) {
    override fun ItemViewHolder.bind() {
        // The binding is rebuilt from itemView on every bind call, so no view reference is kept
        // between rebinds.
        val binding = ItemIncurBinding.bind(itemView)
        binding.run {
            text.text = model.incur
            root.setOnClickListener { handleClick(it) }

            val cornerRadius = itemContext.resources.getDimension(R.dimen.card_corner_radius)
            // The top corners get radius 0 and the bottom ones get card_corner_radius. toBuilder
            // starts from the current shape, so other shape settings are kept.
            card.shapeAppearanceModel = card.shapeAppearanceModel.toBuilder()
                .setTopLeftCorner(CornerFamily.ROUNDED, 0f)
                .setTopRightCorner(CornerFamily.ROUNDED, 0f)
                .setBottomLeftCorner(CornerFamily.ROUNDED, cornerRadius)
                .setBottomRightCorner(CornerFamily.ROUNDED, cornerRadius)
                .build()
        }
    }

    /**
     * The clicked view is ignored; only model.id reaches the callback.
     */
    private fun handleClick(viewId: View) {
        incurClicked(model.id)
    }
}
