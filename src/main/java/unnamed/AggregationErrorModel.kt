/*
 * Holds the title, description and two labelled actions, top and bottom, that an error dialog
 * shows.
 */
package unnamed

data class AggregationErrorModel(
        val title: Message,
        val description: Message,
        val topActionLabel: Message,
        val topAction: DialogAction,
        val bottomActionLabel: Message,
        val bottomAction: DialogAction
)
