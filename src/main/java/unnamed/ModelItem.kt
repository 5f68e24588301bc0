package unnamed

/**
 * Holds a model with an empty layout; binding does nothing.
 */
class ModelItem<T>(model: T) : BaseBinder<T>(model, ModelLayouts.emptyItem) {

    override fun ViewHolder.onBindViewHolder() = Unit
}
