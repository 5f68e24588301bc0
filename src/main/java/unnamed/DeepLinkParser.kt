/*
 * Turns a deep-link string into a DeepLinkData of a destination name and key-value pairs, and
 * canHandle checks that result against DeeplinkDestination. A string containing "function"
 * anywhere is read as a URL through UrlUtils, and its function query parameter becomes the
 * destination; any other string is split on ampersands. Parsing a function link also resets the
 * configuration's user parameters when the user is not authenticated.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.UserParameters

class DeepLinkParser(private val dao: Validator,
                     private val urlParser: UrlUtils,
                     private val config: AppConfiguration) : CompletableProvider {

    companion object {
        private const val FUNCTION_PARAM = "function"
    }

    fun canHandle(deepLink: String): Boolean {
        val deepLinkData = parseDeepLink(deepLink)
        return DeeplinkDestination.findDeeplink(deepLinkData.deeplink, deepLinkData.parameters) != null
    }

    fun parseDeepLink(deepLinkUrl: String): DeepLinkData {
        return if (deepLinkUrl.contains(FUNCTION_PARAM))
            parseFunctionDeepLink(deepLinkUrl, config)
        else
            parseParameters(deepLinkUrl)
    }

    /**
     * A missing function parameter gives an empty destination name.
     */
    private fun getFunctionName(parameters: Map<String, String>): String =
            parameters[FUNCTION_PARAM].orEmpty()

    private fun parseParameters(deepLink: String): DeepLinkData {
        // With no &, substringAfter returns the whole string, so "a=b" becomes both the
        // destination and the pair a to b. Pieces without = are dropped, and only the first = in a
        // piece splits it.
        val deeplink = deepLink.substringBefore("&")
        val parts = deepLink.substringAfter("&")
                .split("&")
        val list = parts.filter { part -> part.contains("=") }
                .mapTo(mutableListOf()) { it.substringBefore("=") to it.substringAfter("=") }
        return DeepLinkData(deeplink, list)
    }

    private fun parseFunctionDeepLink(deepLinkUrl: String, config: AppConfiguration): DeepLinkData {
        if (!config.userParameters.authenticated) {
            config.userParameters = UserParameters()
        }
        val deepLinkWithScheme = urlParser.replaceDeepLinkScheme(deepLinkUrl)
        val queryParameters = urlParser.getQueryParameters(deepLinkWithScheme)
        val functionName = getFunctionName(queryParameters)
        val otherParameters = queryParameters.filterKeys { it != FUNCTION_PARAM }
        val list = otherParameters.toList()
        return DeepLinkData(functionName, list)
    }
}
