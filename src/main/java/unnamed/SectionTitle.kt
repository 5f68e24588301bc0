package unnamed

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

/** A section header of a list, showing [title]. */
class SectionTitle(title: Message) : BaseItem<Message>(title, R.layout.section_title) {

    override fun ItemViewHolder.bind() {
        SectionTitleBinding.bind(itemView).title.text = model.resolveToString(itemContext)
    }
}
