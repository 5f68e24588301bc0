/*
 * Exposes the manager's active network as a call, null when none is active.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.Network

fun ConnectivityManager.activeNetwork(): Network? = activeNetwork
