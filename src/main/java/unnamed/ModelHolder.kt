/*
 * Wraps any model as a list item with the empty layout and binds nothing.
 */
package unnamed

class ModelHolder<out M : Any>(model: M) : BaseItem<M>(model = model, layout = ModelLayouts.emptyItem) {

  override fun ItemViewHolder.bind() {
  }
}
