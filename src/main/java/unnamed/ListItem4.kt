/*
 * Closed set of list rows: a titled headline, a selectable bank entry, or a header.
 */
package unnamed

sealed interface ListItem4 {
    data class Headline(override val title: Message) : ListItem4, HasTitle
    data class Bank(val id: String, val name: String, val isSelected: Boolean) : ListItem4
    data class Header(val title: Message) : ListItem4
}
