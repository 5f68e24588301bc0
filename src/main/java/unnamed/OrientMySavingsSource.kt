package unnamed

data class OrientMySavingsSource(
    override val title: Int,
    override val url: String,
    override val tag: String,
    override val type: TipActionType,
) : LinkItem
