package unnamed

/**
 * A free picture slot of the bug report; a tap opens the picture picker.
 */
class AddPictureSlotItem(
    private val onClick: () -> Unit
) : BaseItem<Unit>(Unit, R.layout.report_bug_add_picture_item) {

    override fun ItemViewHolder.bind() {
        itemView.setOnClickListener { onClick() }
    }

    // Every free slot is alike; the position tells them apart.
    override fun itemId(): Any = this
}
