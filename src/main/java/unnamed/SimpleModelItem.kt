package unnamed

class SimpleModelItem(
    model: SynthesisRow.Loading
) : BaseBinder<SynthesisRow.Loading>(model, SecurPassLayouts.loadingItem) {

    /**
     * This is a loading placeholder, so the layout alone renders it.
     */
    override fun bind(holder: ViewHolder) {
        // Nothing to bind for this item
    }
}
