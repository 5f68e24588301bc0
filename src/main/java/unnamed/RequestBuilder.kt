/*
 * Collects request settings through setters and turns them into a CyberApiConfiguration in
 * build(). Setters may be called in any order, and each call overwrites the earlier value.
 */
package unnamed

class RequestBuilder {

  /**
   * url, host, tag and queryParams have no setters in this class, so build() always passes their
   * initial values: empty strings, null and an empty list.
   */
  private var url: String = ""
  private var host: String = ""
  private var httpMethod: String = ""
  private var userAgent: String = ""
  private var accept: String = ""
  private var body: String? = null
  private var path: String = ""
  private var headers: Map<String, List<String>> = emptyMap()
  private var tag: String? = null
  private var queryParams: List<Pair<String, String>> = emptyList()

  fun setHttpMethod(httpMethod: String) {
    this.httpMethod = httpMethod
  }

  fun setPath(path: String) {
    this.path = path
  }

  fun setUserAgent(userAgent: String) {
    this.userAgent = userAgent
  }

  fun setHeaders(headers: Map<String, List<String>>) {
    this.headers = headers
  }

  fun setAccept(accept: String) {
    this.accept = accept
  }

  fun setBody(body: String?) {
    this.body = body
  }

  fun build(): CyberApiConfiguration {
    return CyberApiConfiguration(url, host, httpMethod, userAgent, accept, body, path, headers, tag, queryParams)
  }
}
