/*
 * Content state with detail items and a contact-insurer flag, defaulting to empty and false.
 */
package unnamed

data class ShowContent5(
    val details: List<IconItems> = emptyList(),
    val displayContactInsurer: Boolean = false
) : ContentState {
    override fun toString(): String =
        "ShowContent(details=$details, displayContactInsurer=$displayContactInsurer)"
}
