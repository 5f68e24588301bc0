package unnamed

/**
 * A numbered step of an explanation: the number shown in its badge and the text beside it.
 */
interface NumberedTextItem {
    val number: Int
    val text: Message
}
