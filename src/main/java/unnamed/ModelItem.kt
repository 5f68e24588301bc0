/*
 * List item that carries a model on an empty layout and does no binding.
 */
package unnamed

class ModelItem<T>(model: T) : BaseItem<T>(model, ModelLayouts.emptyItem) {

    override fun ItemViewHolder.bind() = Unit
}
