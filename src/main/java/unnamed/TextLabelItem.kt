package unnamed

import android.widget.TextView

class TextLabelItem(model: FormItem.HeaderItem) : BaseItem<FormItem.HeaderItem>(model, FormLayouts.headerItem) {
    /**
     * The header layout's root view must be a TextView, or the cast throws.
     */
    override fun ItemViewHolder.bind() {
        (itemView as TextView).setText(model.title)
    }
}
