package unnamed

class SimpleModelItem(
    model: SynthesisRow.Loading
) : BaseItem<SynthesisRow.Loading>(model, SecurPassLayouts.loadingItem) {

    /**
     * This is a loading placeholder, so the layout alone renders it.
     */
    override fun ItemViewHolder.bind() {
        // Nothing to bind for this item
    }
}
