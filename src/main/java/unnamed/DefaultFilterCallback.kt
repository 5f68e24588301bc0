/*
 * Filter click callback that does nothing when invoked, used as a default.
 */
package unnamed

internal object DefaultFilterCallback: ClickCallback<Unit> {
    override fun invoke() { }
}
