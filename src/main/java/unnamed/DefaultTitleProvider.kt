/*
 * Singleton settings entry whose title is the default title string resource id.
 */
package unnamed

object DefaultTitleProvider : SecurPassSettingsEntry {
    private val titleRes = StringIds.defaultTitle
    override val title: Int get() = titleRes
}
