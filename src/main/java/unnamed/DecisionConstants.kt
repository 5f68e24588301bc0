/*
 * Shared marker object that @JvmField exposes to Java as a plain static field.
 */
package unnamed

@JvmField
val NO_DECISION_MARKER: Any = BracketedSymbol("NO_DECISION")
