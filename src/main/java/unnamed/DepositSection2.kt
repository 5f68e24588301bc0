package unnamed

/**
 * One expandable group of deposits in the operation detail (in progress, validated, rejected,
 * cancelled); id tells the groups apart and serves as their stable id.
 */
data class DepositSection2(
    val title: Message,
    val subtitle: Message,
    val items: List<OperationTraysViewDepositItem>,
    val isExpanded: Boolean,
    val id: Int,
) : Timestamped {
    override val timestamp: Long
        get() = id.toLong()
}
