/*
 * Supplies a date Message; ResultsListItem.DateHeader implements it.
 */
package unnamed

interface TextProvider2 {

    val date: Message
}
