package unnamed

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveText
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class TitleSubtitleDelegate(
    model: FilterRow
) : BaseItem<FilterRow>(model, R.layout.edition_item) {

    override fun ItemViewHolder.bind() {
        // The title is resolved to a plain string, while the subtitle goes through resolveText;
        // both use the this's context at bind time.
        with (EditionItemBinding.bind(itemView)) {
            bindTitleSubtitle(this,
                title = model.label.resolveToString(itemContext),
                subtitle = model.viewInfo.resolveText(itemContext),
                arrow = R.drawable.ic_arrow
            )
        }
    }
}
