package unnamed

/**
 * What the thresholds increase screen asks of its presenter.
 */
interface ThresholdsIncreasePresenterContract : BaseView<ThresholdsIncreaseView> {

    fun loadIncrease()

    fun submitNewLimits()

    fun showChangesRemaining()

    fun updateNewLimitProfile(thresholdsIncreaseEntry: ThresholdsModel)
}
