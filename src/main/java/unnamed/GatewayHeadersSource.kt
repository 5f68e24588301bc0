package unnamed

/**
 * The headers of the given source followed by the Authorization header of the current token.
 */
class GatewayHeadersSource(
    private val tokenProvider: StateUpdatesProvider,
    private val bpceHeadersSource: HeadersSource
) : HeadersSource {

    override fun getHeaders(uri: String, method: HttpMethod) =
        bpceHeadersSource.getHeaders(uri, method)
            .concatWith(AuthorizationHeaderProvider(tokenProvider).getHeaders(uri, method))
}
