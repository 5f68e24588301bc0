/*
 * Extends ViewPresenter for ActionView4 with one Boolean-taking setter.
 */
package unnamed

interface AdvancedBankingPresenterContract : ViewPresenter<ActionView4> {
    fun setSubscriptionsEnabled(isEnabled: Boolean)
}
