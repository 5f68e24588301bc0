package unnamed

/**
 * Groups getting a token, requesting a license with rooted status, and exchanging a token.
 */
interface AuthTokenRepository {

  fun getToken() : ok8<String>

  fun requestLicense(rooted: Boolean) : lm1

  fun exchangeToken(token : String) : lm1

}
