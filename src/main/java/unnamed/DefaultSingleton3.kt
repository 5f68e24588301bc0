/*
 * Object declaration with no members or state.
 */
package unnamed

object DefaultSingleton3
