package fr.lantabex.pulsar.sdk.authentication.datasource.errors

import okhttp3.HttpUrl
import unnamed.OAuthErrorResponse

class AuthenticationServerException(
    val errorCode: String = "error.unknown",
    private val errorMessage: String = "Erreur technique"
) : AuthenticationException(errorMessage) {

    /**
     * Missing code or message query parameters fall back to the primary constructor's defaults.
     */
    constructor(httpUrl: HttpUrl) : this(
        httpUrl.queryParameter("code") ?: "error.unknown",
        httpUrl.queryParameter("message") ?: "Erreur technique"
    )

    /**
     * Null error fields fall back to the same defaults as the URL constructor.
     */
    constructor(error: OAuthErrorResponse) : this(
        error.error ?: "error.unknown",
        error.errorDescription ?: "Erreur technique"
    )
}
