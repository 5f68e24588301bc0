package unnamed

import android.widget.TextView

/**
 * A paragraph of the smart withdrawal terms: shown on a few lines, a tap shows it whole or folds
 * it back.
 */
class ExpandableTextItem(model: EulaDetailEntry) : BaseItem<EulaDetailEntry>(model, R.layout.expandable_text_item) {

    override fun ItemViewHolder.bind() {
        (itemView as TextView).run {
            text = model.detail
            maxLines = COLLAPSED_LINES
            setOnClickListener { maxLines = if (maxLines == COLLAPSED_LINES) Int.MAX_VALUE else COLLAPSED_LINES }
        }
    }

    private companion object {
        const val COLLAPSED_LINES = 3
    }
}
