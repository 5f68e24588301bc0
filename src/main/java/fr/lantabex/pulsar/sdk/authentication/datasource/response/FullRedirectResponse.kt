package fr.lantabex.pulsar.sdk.authentication.datasource.response

/**
 * A redirection the server asks the client to replay: its method, target and form parameters.
 * A null action means there is no target.
 */
interface FullRedirectResponse {
    val method: String
    val action: String?
    val parameters: Map<String, String>
}
