package unnamed

class ModelHolder<out M : Any>(model: M) : BaseItem<M>(model = model, binder = ItemBinder) {

  /**
   * Left empty: this item sets no per-holder view state on bind.
   */
  override fun ItemViewHolder.bind() {
  }
}
