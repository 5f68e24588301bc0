/*
 * Shared marker symbols named for null, uninitialized and done states.
 */
package unnamed

internal object SentinelValues {
    @JvmField
    val NULL_STATE = BracketedSymbol("NULL")
    @JvmField
    val UNINITIALIZED_STATE = BracketedSymbol("UNINITIALIZED")
    @JvmField
    val DONE_STATE = BracketedSymbol("DONE")
}
