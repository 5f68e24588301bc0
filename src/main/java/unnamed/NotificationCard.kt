package unnamed

/**
 * A card the non-euro-in-EEE usage notification can be set on, as the choice screen lists it:
 * [selected] is the choice on screen, [initialSelected] the one the server holds.
 */
class NotificationCard(
    val id: String,
    val name: String,
    val subtitle: String,
    val pan: String,
    val visual: Visual?,
    val status: Status?,
    var selected: Boolean
) {
    val initialSelected: Boolean = selected

    val defaultChecked: Boolean
        get() = selected

    class Visual(val imageCode: String?)

    class Status(val code: String?, val message: String?)
}
