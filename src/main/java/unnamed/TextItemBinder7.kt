/*
 * Settings title row whose bind casts the root view to TextView, so the layout root must be a
 * TextView.
 */
package unnamed

import android.widget.TextView

class TextItemBinder7(model: SettingsItem.Title) : BaseItem<SettingsItem.Title>(model, CoachLayouts.itemSettingsTitle) {

    override fun ItemViewHolder.bind() {
        itemView.run {
            this as TextView

            setText(model.title)
        }
    }
}
