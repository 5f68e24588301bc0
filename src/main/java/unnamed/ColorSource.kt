/*
 * Root of a closed hierarchy; its subclasses must share this package.
 */
package unnamed

sealed class ColorSource
