package unnamed

/**
 * Which icon marks a product: none, private or professional.
 */
enum class ProductIcon {
    NONE,
    PRIVATE,
    PRO
}
