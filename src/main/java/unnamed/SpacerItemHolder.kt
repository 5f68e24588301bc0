package unnamed

/**
 * The space between the customization rows and the tabs; the layout alone shows it.
 */
class SpacerItemHolder(model: SynthesisCustomizeItem.DividerItem) : BaseItem<SynthesisCustomizeItem.DividerItem>(model, R.layout.spacer_item) {

    override fun ItemViewHolder.bind() {
    }
}
