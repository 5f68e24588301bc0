/*
 * Sealed contract exposing a list of indexed items and a count.
 */
package unnamed

internal sealed interface CountedList {
    val items: List<Indexed>
    val count: Int
}
