/*
 * OkHttp interceptor that fails each request with NoConnectivityException when the network checker
 * reports no connection, and otherwise passes the request on unchanged.
 */
package unnamed

import fr.lantabex.pulsar.comm.errors.NoConnectivityException
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class NetworkConnectivityInterceptor(private val networkUtils: NetworkChecker) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The check runs before proceeding, so no request goes out while offline.
        if (!networkUtils.isConnected) {
            throw NoConnectivityException()
        }
        return chain.proceed(chain.request())
    }
}
