/*
 * Holds the news and tips items; toString labels it Content.
 */
package unnamed

data class NewsContent(
    val newsAndTips: List<PromoItem.PromoNewsAndTips>
) : ContentState {
    override fun toString(): String = "Content(newsAndTips=$newsAndTips)"
}
