package unnamed

import android.widget.TextView
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class TextItemBinder4<T : IllustratedMessage>(
    model: T
) : BaseItem<T>(model, CoachLayouts.TEXT_ITEM) {
    /**
     * The text view is the layout's view with the text id (the layout's root or one of its children).
     */
    override fun ItemViewHolder.bind() = with(itemView.findViewById<TextView>(ViewIds.text)) {
        text = model.message.resolveToString(context)
        // The illustration sits above the text.
        setDrawablesWithIntrinsicBounds(
            top = DrawableResolver.getDrawable(context, model.illustration)
        )
    }
}
