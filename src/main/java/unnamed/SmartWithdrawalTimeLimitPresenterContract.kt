/*
 * A presenter contract that is a ViewPresenter over Any and adds no members.
 */
package unnamed

interface SmartWithdrawalTimeLimitPresenterContract : ViewPresenter<Any>
