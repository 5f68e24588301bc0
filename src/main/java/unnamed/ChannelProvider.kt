/*
 * Exposes one notification channel's settings to whatever implements it.
 */
package unnamed

interface ChannelProvider {
    val channel: NotificationChannelSettings
}
