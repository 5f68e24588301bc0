/*
 * Declares one suspending collect call that takes a FlowOwner of T.
 */
package unnamed

interface DataFlow<out T> {
  suspend fun collect(collector: FlowOwner<@UnsafeVariance T>)
}
