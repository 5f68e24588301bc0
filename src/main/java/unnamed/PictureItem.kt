package unnamed

import android.widget.ImageView

/**
 * A picture attached to the bug report, shown as a thumbnail; a tap hands it back to remove it.
 */
class PictureItem(
    model: ReportBugPicture,
    private val onClick: (ReportBugPicture) -> Unit
) : BaseItem<ReportBugPicture>(model, R.layout.report_bug_picture_item) {

    override fun ItemViewHolder.bind() {
        (itemView as ImageView).setImageURI(model.uri)
        itemView.setOnClickListener { onClick(model) }
    }
}
