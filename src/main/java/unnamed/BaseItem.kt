package unnamed

import android.view.View

/**
 * One row of an [ItemAdapter]: its model and the layout it inflates, which is also its view type.
 * Rows are the same item when their models are equal.
 */
abstract class BaseItem<out T>(val model: T, val layout: Int) {

    abstract fun ItemViewHolder.bind()

    open fun viewType(): Int = layout

    open fun createViewHolder(view: View): ItemViewHolder = ItemViewHolder(view)

    open fun itemId(): Any? = model

    open fun contents(): Any? = model
}
