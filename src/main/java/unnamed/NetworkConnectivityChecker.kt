/*
 * Reports whether the active network uses any of five listed transports. It queries the system
 * ConnectivityManager afresh on every read of isConnected, so the result is never cached.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.TRANSPORT_BLUETOOTH
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_ETHERNET
import android.net.NetworkCapabilities.TRANSPORT_VPN
import android.net.NetworkCapabilities.TRANSPORT_WIFI

class NetworkConnectivityChecker(context: Context) : NetworkChecker {
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Only these transports count; an active network on any other transport reads as disconnected.
     */
    private val transports = listOf(
            TRANSPORT_CELLULAR, TRANSPORT_WIFI, TRANSPORT_VPN,
            TRANSPORT_BLUETOOTH, TRANSPORT_ETHERNET
    )

    override val isConnected: Boolean
        get() {
            val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            return transports.any {
                // Capabilities can be null, for example with no active network, and then every
                // check yields false.
                capabilities?.hasTransport(it) ?: false
            }
        }
}
