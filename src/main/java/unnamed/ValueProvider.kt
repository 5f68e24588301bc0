/*
 * Internal interface whose implementers expose one read-only Int value.
 */
package unnamed

internal interface ValueProvider {
    val value: Int
}
