/*
 * Binds a divider item to the divider layout and sets nothing on the view.
 */
package unnamed

class ModelBinder(
    model: SynthesisCustomizeItem.DividerItem
): BaseItem<SynthesisCustomizeItem.DividerItem>(model, SecurPassLayouts.dividerItem) {

    override fun ItemViewHolder.bind() {}
}
