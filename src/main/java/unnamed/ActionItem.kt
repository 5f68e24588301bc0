package unnamed

/**
 * message and action are both plain Ints (string ids), so the compiler cannot catch them being swapped.
 */
interface ActionItem {

    val title: Message

    val message: Int

    val action: Int
}
