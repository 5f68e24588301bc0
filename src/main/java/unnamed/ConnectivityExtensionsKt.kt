/*
 * Internal wrappers over ConnectivityManager and NetworkCapabilities. Kotlin picks a member over
 * an extension of the same name, so each body calls the platform method directly.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

internal fun ConnectivityManager.getNetworkCapabilities(network: Network?): NetworkCapabilities? =
    getNetworkCapabilities(network)

internal fun NetworkCapabilities.hasCapability(capability: Int): Boolean =
    hasCapability(capability)

internal fun ConnectivityManager.unregisterCallback(networkCallback: ConnectivityManager.NetworkCallback) =
    unregisterNetworkCallback(networkCallback)
