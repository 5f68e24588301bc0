/*
 * List item that shows a EULA section entry's text in a single text view.
 */
package unnamed

import android.widget.TextView

class SecondaryTextItem(model: EulaSectionEntry) : BaseItem<EulaSectionEntry>(model, DetailLayouts.secondaryTextItem) {
    override fun ItemViewHolder.bind() {
        (itemView as TextView).text = model.text
    }
}
