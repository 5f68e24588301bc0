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

    /** The row's identity for the adapter's diff; by default its model. */
    open val itemKey: Any? get() = defaultKey()

    /** The model, or the layout for a row without a model. */
    fun defaultKey(): Any = model ?: layout

    open fun itemId(): Any? = itemKey

    open fun contents(): Any? = model
}
