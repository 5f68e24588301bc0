package unnamed

/** The title row of a coach notifications section; a section that is off is dimmed. */
class SectionTitleItemBinder<T : SectionTitleHolder>(model: T) : BaseItem<T>(model, R.layout.section_title) {

    override fun ItemViewHolder.bind() {
        val title = SectionTitleBinding.bind(itemView).title
        title.setText(model.title)
        title.isEnabled = model.isEnabled
        title.alpha = if (model.isEnabled) 1.0f else 0.7f
    }
}
