/*
 * Exposes a single ListenerHolder as the data source for implementers.
 */
package unnamed

interface DataSourceProvider {
    val dataSource: ListenerHolder
}
