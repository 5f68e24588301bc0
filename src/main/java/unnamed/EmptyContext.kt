/*
 * A KeyValueStore that reports no keys through contains, while get throws IllegalStateException
 * for any key.
 */
package unnamed

internal object EmptyContext : KeyValueStore() {

    override fun <T> get(key: StoreKey<T>): T? = throw IllegalStateException("")

    override fun contains(key: StoreKey<*>) = false

}
