/*
 * A presenter contract with no members of its own, typed on Any.
 */
package unnamed

interface SmartWithdrawalContactPresenterContract : ViewPresenter<Any>
