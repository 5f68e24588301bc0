/*
 * A data source that can also return a sub-source for a given index.
 */
package unnamed

interface IndexedSource2<out T> : DataSource<T> {
    fun chunkAt(index: Int): DataSource<T>
}
