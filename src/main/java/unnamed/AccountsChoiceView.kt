/*
 * Declares the calls a presenter uses to switch an accounts choice screen between loading, empty,
 * error and content states.
 */
package unnamed

interface AccountsChoiceView : PresenterHolder<AccountsChoicePresenterContract> {
    fun setLoading(loading: Boolean)
    fun setEnabled(enabled: Boolean)
    fun hide()
    fun refresh()
    override fun showEmpty()
    override fun showError()
    fun clear()
    fun setItems(items: List<BaseItem<out SettingsItem>>)
    fun showContent()
}
