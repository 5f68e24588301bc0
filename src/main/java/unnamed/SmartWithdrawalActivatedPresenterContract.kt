/*
 * A presenter contract that adds nothing to ViewPresenter typed with Any.
 */
package unnamed

interface SmartWithdrawalActivatedPresenterContract : ViewPresenter<Any>
