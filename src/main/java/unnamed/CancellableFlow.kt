/*
 * DataFlow subtype that redeclares the suspending collect, which takes a FlowOwner.
 */
package unnamed

interface CancellableFlow<T> : DataFlow<T> {

    override suspend fun collect(collector: FlowOwner<T>)
}
