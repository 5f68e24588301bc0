package unnamed

/**
 * Pairs a label string resource id with text in an Message.
 */
interface LabeledItem3 {
    val labelResId: Int

    val text: Message
}
