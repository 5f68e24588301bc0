/*
 * Supplies a fixed Boolean, returning the constructor value on every getValue call.
 */
package unnamed

internal class BooleanValue(private val value: Boolean) : ValueProvider2<Boolean> {
    override fun getValue(): Boolean = value
}
