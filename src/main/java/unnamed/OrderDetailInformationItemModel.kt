package unnamed

/**
 * One row of a detail information section: an optional label and its value.
 */
data class OrderDetailInformationItemModel(
    private val label: Message?,
    private val value: Message?,
) : Timestamped {
    fun label(): Message? = label

    fun value(): Message? = value

    override val timestamp: Long
        get() = hashCode().toLong()
}
