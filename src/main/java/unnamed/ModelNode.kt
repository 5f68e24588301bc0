/*
 * List item that wraps a model with the shared modelNodeLayout and binds nothing to its views.
 */
package unnamed

class ModelNode<T>(model: T) : BaseItem<T>(model, SecurPassLayouts.modelNodeLayout) {
    override fun ItemViewHolder.bind() {}
}
