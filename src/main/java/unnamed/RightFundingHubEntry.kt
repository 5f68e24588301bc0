/*
 * Funding hub entry whose number property returns the optional subtitle.
 */
package unnamed

data class RightFundingHubEntry(override val title : Int, override val source : LinkItem, val subtitle : Int? = null) : TitledSource {
    override val number: Int? get() = subtitle
}
