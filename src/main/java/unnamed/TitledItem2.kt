/*
 * Contract for items with title, subtitle messages and visibility.
 */
package unnamed

interface TitledItem2 {
    val subtitle: Message
    val isVisible: Boolean
    val title: Message
}
