/*
 * List item that inflates a fixed holder layout for any model type and binds nothing.
 */
package unnamed

class PlaceholderItem3<T>(model: T) : BaseItem<T>(model, R.layout.cst_holder_view_item) {
    override fun ItemViewHolder.bind() {
        // do nothing
    }
}
