/*
 * Immutable set of server URLs (authenticated, anonymous, file, web) plus a context root string.
 */
package unnamed

data class BpceApiConfiguration(
	val contextRoot: String,
	val urlAuthentServer: String,
	val urlResourceServer: String,
	val urlAnonymousAuthentServer: String,
	val urlAnonymousResourceServer: String,
	val urlFileResourceServer: String,
	val urlWebServer: String
)
