/*
 * Gives an Int index its own type, usually kept unboxed at runtime.
 */
package unnamed

internal inline class DataIndex(val value: Int)
