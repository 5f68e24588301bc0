/*
 * Holds the main screen's items, each paired with an Int.
 */
package unnamed

import fr.lantabex.pulsar.requestblue.ui.main.RequestsBlueMainItem

data class RequestsBlueMainModel(
    val items: List<Pair<RequestsBlueMainItem, Int>>
)
