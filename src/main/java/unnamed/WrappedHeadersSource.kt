package unnamed

/**
 * Serves the headers of the source it wraps, under a qualifier of its own.
 */
class WrappedHeadersSource(private val headersSource: HeadersSource) : HeadersSource {

    override fun getHeaders(uri: String, method: HttpMethod) = headersSource.getHeaders(uri, method)
}
