package unnamed

data class OrientMySavingsSource(
    override val title: Int,
    override val url: String,
    val tag: String,
    override val type: TipActionType,
) : LinkItem {
    /** Items are keyed by their tag. */
    override val key: String
        get() = tag
}
