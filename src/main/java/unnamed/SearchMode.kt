/*
 * Two search modes exposed as a TextSource; getText keeps the interface default.
 */
package unnamed

enum class SearchMode : TextSource{
    SEARCH_BYCONTRACT,
    SEARCH_BYCARD;

    override fun getText(): String? = super.getText()
}
