/*
 * A `Message` drawn from a quantity resource, with `quantity` and formatting `args`.
 */
package unnamed

data class FromQuantityResources(
    val id: Int,
    val quantity: Int,
    val args: List<Message>
) : Message()
