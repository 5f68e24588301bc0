package unnamed

/**
 * Screen contract that adds showConfirmation to ViewContract.
 */
interface SecurpassConfirmationView : ViewContract<ViewListener2> {
    fun showConfirmation()
}
