/*
 * Names each of the four pairings of needing a BAPI token and showing a header.
 */
package unnamed

enum class WebViewType(val needBapiToken: Boolean, val showHeader: Boolean) {
    BAPI_WEB_VIEW(needBapiToken = true, showHeader = false),
    BAPI_WEB_VIEW_HEADER(needBapiToken = true, showHeader = true),
    STATELESS_WEB_VIEW(needBapiToken = false, showHeader = false),
    STATELESS_WEB_VIEW_HEADER(needBapiToken = false, showHeader = true)
}
