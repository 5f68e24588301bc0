package unnamed

/**
 * What the card secret code screen asks of its presenter.
 */
interface SecretCodePresenterContract : BaseView<LoadingErrorView> {

    fun loadSecretCode(cardId: String, digitalCode: Boolean)

    fun checkEnrolmentThenLoad(cardId: String, digitalCode: Boolean)

    fun onPinVisibilityToggled(show: Boolean)
}
