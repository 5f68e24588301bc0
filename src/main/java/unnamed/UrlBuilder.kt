/*
 * Builds web view redirection URLs on the WEBVIEW_REDIRECTION base read from the configuration's
 * general settings. Both builders add the user's bank code as codeEtablissement before any caller
 * parameters. buildUrl alone may add idContrat and always adds target=_top.
 */
package unnamed

import android.net.Uri

class UrlBuilder(
    private val config: AppConfiguration
) {

    fun buildUrlForContract(urlType: ProductFilterType, idContract: String): String = buildUrl(
        queryParams = urlType.params,
        idContract = idContract
    )

    /**
     * Map plus keeps the filter's params and lets queryParams override shared keys; for example,
     * {a=1} + {a=2} gives a=2.
     */
    fun buildUrlWithParams(urlType: ProductFilterType, queryParams: Map<String, String>): String =
        buildUrlFromParams(urlType.params + queryParams)

    fun buildUrlFromParams(queryParams: Map<String, String>): String {
        return Uri.parse(
            config.findGeneralSettings().formatParam(RemoteConfigKey.WEBVIEW_REDIRECTION)
        )
            .buildUpon()
            .appendQueryParameter("codeEtablissement", config.user.bankCode)
            .appendQueryParams(queryParams)
            .build()
            .toString()
    }

    fun buildUrl(queryParams: Map<String, String>, idContract: String?): String {
        return Uri.parse(
            config.findGeneralSettings().formatParam(RemoteConfigKey.WEBVIEW_REDIRECTION)
        )
            .buildUpon()
            .appendQueryParameter("codeEtablissement", config.user.bankCode)
            .run {
                // idContrat is added only for a non-null id; an empty string still adds an empty
                // parameter.
                if (idContract != null) appendQueryParameter("idContrat", idContract)
                else this
            }
            .appendQueryParameter("target", "_top")
            .appendQueryParams(queryParams)
            .build()
            .toString()
    }

    /** Appends each entry as a query parameter, in the map's order. */
    private fun Uri.Builder.appendQueryParams(params: Map<String, String>): Uri.Builder = apply {
        // appendQueryParameter encodes the value and adds it without replacing anything. A key
        // that is already present, such as codeEtablissement or target, therefore appears twice.
        params.forEach { (key, value) -> appendQueryParameter(key, value) }
    }

    companion object

}
