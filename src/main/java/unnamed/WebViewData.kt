/*
 * Web view session values with a default for each field.
 */
package unnamed

data class WebViewData(
    val accessToken: String = "",
    val securPassInbandStatus: ServerBand = ServerBand.OTHER,
    val terminalId: String = "",
    val visitorId: String? = null,
)
