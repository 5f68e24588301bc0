/*
 * Sealed base for pager tab entries, each exposing its Message content.
 */
package unnamed

sealed class TabPagerItem {
    abstract val content: Message
}
