/*
 * The view contract for the SecurPass confirmation screen, which can show the confirmation.
 */
package unnamed

interface SecurpassConfirmationView : PresenterHolder<SecurpassConfirmationPresenterContract> {
    fun showConfirmation()
}
