package unnamed

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class TitleRowItem2<T : HasTitle>(
    model: T,
) : BaseItem<T>(model, R.layout.title_row) {

    override fun ItemViewHolder.bind() {
        val bindings = TitleRowBinding.bind(itemView)
        // The title is resolved with the item context and then parsed as HTML, so markup in it is
        // rendered.
        bindings.titleView.text = model.title
            .resolveToString(itemContext)
            .fromHtml()
    }
}
