/*
 * View contract with no members of its own beyond its IncurAccountsView presenter binding.
 */
package unnamed

interface SelectionView : ViewPresenter<IncurAccountsView> {
}
