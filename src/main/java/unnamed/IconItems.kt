package unnamed

/**
 * The rows of a detail page: a big picto, a title, and header rows pairing a label with its value.
 */
sealed class IconItems {

    data class IconItemModel(val iconResId: Int) : IconItems()

    data class Title(override val title: Message) : IconItems(), HasTitle

    /** A label ([callHeader]) over its value ([callDescription]). */
    data class CallHeader(val callHeader: Message, val callDescription: Message) : IconItems(), unnamed.CallHeader {
        override val title: Message get() = callHeader
        override val subtext: Message get() = callDescription
    }
}
