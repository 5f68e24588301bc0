/*
 * Declares read-only integer length, index and offset for internal implementers to supply.
 */
package unnamed

internal interface Cursor2 {
    val length: Int

    val index: Int

    val offset: Int
}
