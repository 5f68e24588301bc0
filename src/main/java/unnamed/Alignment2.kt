package unnamed

/**
 * Layout alignment of an item.
 */
enum class Alignment2 {
    /**
     * Item is aligned left.
     */
    LEFT,

    /**
     * Item is aligned right.
     */
    RIGHT,

    /**
     * Item is centered.
     */
    CENTER,
}
