package unnamed

import java.util.concurrent.TimeUnit

/**
 * Intervals are seconds: renew every 210 (3 min + 30 s), inactivity timeout 300.
 */
data class KeepAliveConfiguration(
    val keepAliveUrl: String = "/dacswebssoissuer/keepalive.js",
    val gsuKeepAliveUrl: String = "/gsu/sessions/me",
    val renewSessionInterval: Long = TimeUnit.MINUTES.toSeconds(3) + 30,
    val inactivityTimeOut: Long = TimeUnit.MINUTES.toSeconds(5),
    /** The tracking settings, read by the tag tracker and the Tealium factory. */
    val tracking: TrackingSettings = TrackingSettings()
)
