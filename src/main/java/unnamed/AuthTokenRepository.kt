/*
 * Contract for getting a token, requesting a license for a given rooted flag, and exchanging a
 * token, all as Rx streams.
 */
package unnamed

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable

interface AuthTokenRepository {

  fun getToken() : Single<String>

  fun requestLicense(rooted: Boolean) : Completable

  fun exchangeToken(token : String) : Completable

}
