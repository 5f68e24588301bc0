/*
 * Sealed base type that carries an optional integer title, null by default.
 */
package unnamed

sealed class TitledContent(val title: Int? = null)
