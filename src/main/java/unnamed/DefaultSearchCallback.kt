/*
 * Search click callback that does nothing when invoked, used as a default.
 */
package unnamed

internal object DefaultSearchCallback: ClickCallback<Unit> {
    override fun invoke() { }
}
