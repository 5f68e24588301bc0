/*
 * Screen contract that adds back navigation and progress and loading display to BaseView.
 */
package unnamed

import fr.lantabex.pulsar.transferblueb2b.ui.main.TransferBlueMainView

interface MainScreenView : BaseView<TransferBlueMainView> {

    fun navigateBack()

    fun showProgress()

    fun setLoading(isLoading: Boolean)
}
