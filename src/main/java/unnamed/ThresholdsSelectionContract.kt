package unnamed

/**
 * What the thresholds selection screen asks of its presenter.
 */
interface ThresholdsSelectionContract : BaseView<ItemListView4> {

    fun setCardInfo(cardId: String, isCompanionCard: Boolean)

    fun onThresholdToggled(thresholdsIncreaseEntry: ThresholdsModel, hasDerogatoryThresholds: Boolean)

    fun onIncreaseClicked()
}
