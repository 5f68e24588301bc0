/*
 * Private CountableItem whose size is the constructor's taskMode and whose clear does nothing.
 */
package unnamed

private class SimpleTask(private val taskMode: Int) : CountableItem {
    override val size: Int get() = taskMode
    override fun clear() {}
}
