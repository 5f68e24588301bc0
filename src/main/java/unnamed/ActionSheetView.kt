package unnamed

interface ActionSheetView : BaseView<CardPresenterState> {

    /**
     * Pairs a BenefitCategory with the text to display.
     */
    fun showMessage(
        fraudCenterInfo: BenefitCategory,
        message: String,
    )
}
