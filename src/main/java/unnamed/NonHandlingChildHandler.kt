/*
 * Child handler node whose childCancelled answers false for every cause.
 */
package unnamed

internal class NonHandlingChildHandler(
        parent: kotlinx.coroutines.p?
) : ChildHandlerNode(parent)
{
    override fun childCancelled(cause: Throwable): Boolean = false
}
