/*
 * Marks the account list screen as a view bound to ParametersView.
 */
package unnamed

interface AccountListView : BaseView<ParametersView>
