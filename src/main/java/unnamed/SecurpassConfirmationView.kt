package unnamed

/**
 * Screen contract that adds showConfirmation to ViewContract.
 */
interface SecurpassConfirmationView : PresenterHolder<ViewListener2> {
    fun showConfirmation()
}
