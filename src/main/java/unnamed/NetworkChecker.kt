package unnamed

/** Whether the device has a usable network (see [NetworkConnectivityChecker]). */
interface NetworkChecker {
    val isConnected: Boolean
}
