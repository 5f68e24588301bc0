/*
 * Holds one internal BooleanValue, starting false, shared by every reader.
 */
package unnamed

internal object SharedDefaults {

internal val shared = BooleanValue(false)
}
