/*
 * Contract for a presenter bound to ContractView2 that also handles a refresh request.
 */
package unnamed

interface ActivateBiometricPresenterContract : ViewPresenter<ContractView2> {
    fun onRefresh()
}
