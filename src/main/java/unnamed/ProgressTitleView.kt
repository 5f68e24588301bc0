/*
 * View contract with a progress visibility toggle and an Int title.
 */
package unnamed

interface ProgressTitleView {

    fun setProgressVisible(visible: Boolean)

    val title: Int
}
