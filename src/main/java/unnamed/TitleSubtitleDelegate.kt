package unnamed

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveText
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class TitleSubtitleDelegate(
    model: FilterRow
) : BaseItem<FilterRow>(model, R.layout.item_edition) {

    override fun bind(holder: ItemViewHolder) {
        // The title is resolved to a plain string, while the subtitle goes through resolveText;
        // both use the holder's context at bind time.
        with (EditionItemBinding.bind(holder.itemView)) {
            bindTitleSubtitle(this,
                title = model.title.resolveToString(holder.itemContext),
                subtitle = model.subtitle.resolveText(holder.itemContext),
                arrow = R.drawable.ic_arrow
            )
        }
    }
}
