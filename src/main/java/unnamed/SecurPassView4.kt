/*
 * Contract bound to SecurPassPresenter with validated and skip callbacks.
 */
package unnamed

interface SecurPassView4 : ViewPresenter<SecurPassPresenter> {

    fun onValidated()

    fun onSkip()
}
