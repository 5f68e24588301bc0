package unnamed

import android.widget.TextView
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class TextItemBinder4<T : Indexed2>(
    model: T
) : BaseItem<T>(model, LayoutIds4.TEXT_ITEM) {
    /**
     * The layout root must be a TextView; any other root fails this cast.
     */
    override fun ItemViewHolder.bind() = with(itemView as TextView) {
        text = model.message.resolveToString(context)
        // The illustration sits above the text.
        setDrawablesWithIntrinsicBounds(
            top = DrawableResolver.getDrawable(context, model.illustration)
        )
    }
}
