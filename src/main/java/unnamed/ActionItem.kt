package unnamed

/**
 * iconRes and action are both plain Ints, so the compiler cannot catch them being swapped.
 */
interface ActionItem {

    val title: Message

    val iconRes: Int

    val action: Int
}
