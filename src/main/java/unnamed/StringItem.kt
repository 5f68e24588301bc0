/*
 * Header list item that puts the string looked up from model.title into its row, which must be a
 * TextView for the cast to succeed.
 */
package unnamed

import android.widget.TextView

internal class StringItem(model: MaintenanceListItem.Header) : BaseItem<MaintenanceListItem.Header>(model, ItemLayouts.header) {

    override fun ItemViewHolder.bind() {
        (itemView as TextView).text = itemContext.getString(model.title)
    }
}
