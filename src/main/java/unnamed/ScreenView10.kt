/*
 * View contract that toggles loading and enabled state and shows filter rows.
 */
package unnamed

interface ScreenView10 : PresenterHolder<ProgressView3> {

    fun setLoading(showLoading: Boolean)

    fun showItems(data: List<FilterRow>)

    fun setEnabled(enabled:Boolean)
}
