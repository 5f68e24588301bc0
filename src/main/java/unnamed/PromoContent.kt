package unnamed

/** States of the news-and-tips screen. */
sealed interface PromoContent : UiResult {
    /** Loading: a placeholder shows. */
    object Init : PromoContent

    data class NewsContent(val newsAndTips: List<PromoItem.PromoNewsAndTips>) : PromoContent

    /** Nothing to show. */
    object Error : PromoContent
}
