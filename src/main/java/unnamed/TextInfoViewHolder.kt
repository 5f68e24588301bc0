/*
 * Binds a title, an optional description and an icon from any TitleDescriptor model into the
 * text-info layout. The root is made visible on every bind.
 */
package unnamed

import android.view.View
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class TextInfoViewHolder<T : TitleDescriptor>(model: T) : BaseItem<T>(model, InfoLayoutIds.textInfo) {

    override fun ItemViewHolder.bind() {
        val binding = TextInfoBinding.bind(itemView)
        binding.root.visibility = View.VISIBLE
        binding.title.text = model.title.resolveToString(itemContext)
        // A null description is hidden with GONE so it takes no space, and its text is set only
        // when present.
        binding.description.visibility = if (model.description != null) View.VISIBLE else View.GONE
        model.description?.let {
            binding.description.text = it.resolveToString(itemContext)
        }
        // A null icon id falls back to the default drawable, so every bind sets some icon.
        model.iconResId?.let {
            binding.icon.setImageResource(it)
        } ?: kotlin.run {
            binding.icon.setImageResource(DrawableIds.defaultIcon)
        }
    }
}
