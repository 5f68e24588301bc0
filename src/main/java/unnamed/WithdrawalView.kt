/*
 * Contract a withdrawal screen implements for its dialog, button state, errors and progress.
 */
package unnamed

interface WithdrawalView : PresenterHolder<LoadingView6> {

  fun showDialog(listener: ClickCallback<Unit>)

  fun setButtonEnabled(isEnabled: Boolean)

  fun showError(message: String)

  fun setLoading(loading: Boolean)

  fun hideProgress()
}
