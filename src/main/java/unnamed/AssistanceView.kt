package unnamed

/**
 * The assistance screen as [MenuPresenter] drives it: its rows, one row replaced, and the dialog
 * that ends the app when debug mode is switched off with DEBUG_WITH_CRASH.
 */
internal interface AssistanceView : PresenterHolder<ActionDetailView> {

    fun initMenu(entries: List<FormItem>)

    fun updateMenu(entry: FormItem)

    fun showOkDialog()
}
