package unnamed

/**
 * A titled section of the operation detail information, with its label/value rows.
 */
data class OrderDetailInformationSectionModel(
    override val title: Message,
    val rows: List<OrderDetailInformationItemModel>,
) : Timestamped, HasTitle {
    override val timestamp: Long
        get() = hashCode().toLong()
}
