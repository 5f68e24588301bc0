/*
 * Titled entry pointing to a source, with an optional subtitle exposed as number.
 */
package unnamed

data class UnderstandingIssuesEntry(
    override val title: Int,
    override val source: UnderstandingIssuesSource,
    private val subtitle: Int? = null
) : TitledSource {

    /**
     * Returns the subtitle as is, so number is null when no subtitle was given.
     */
    override val number: Int?
        get() = subtitle
}
