/*
 * A title with an optional description and an icon resource that defaults to null.
 */
package unnamed

interface TitleDescriptor {
    val title: Message
    val description: Message?
    val iconResId: Int? get() = null
}
