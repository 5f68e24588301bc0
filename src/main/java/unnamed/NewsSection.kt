/*
 * Maps each news section to a string value that is already wrapped in single quotes.
 */
package unnamed

enum class NewsSection(val value: String) {
    NATIVE_AD("'native_ad_app'"),
    NEWS("'page_de_news_app'"),
    NEWS_AND_TIPS("'nouveaute_app'")
}
