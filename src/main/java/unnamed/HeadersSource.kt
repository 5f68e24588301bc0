package unnamed

interface HeadersSource {
    fun getHeaders(uri: String, method: HttpMethod): vx5<df6<String, String>>

    /**
     * Null headers are dropped before the rest are combined with the receiver.
     */
    fun vx5<df6<String, String>>.concatHeaders(vararg headers: df6<String, String>?): vx5<df6<String, String>> =
            s(dy5.a(headers.filterNotNull()))
}
