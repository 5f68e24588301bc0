package unnamed

import android.app.Activity

val AppConfiguration.isNotificationRave
    get() = hasFeature(NotificationType.NOTIFICATION_RAVE)

/**
 * NOTIFICATION_RAVE is off by default.
 */
private val defaultFlags = mapOf(
        NotificationType.NOTIFICATION_RAVE to false)

/**
 * This feature registers no activity routes.
 */
private val activityRoutes = emptyMap<NavigationKey, Class<Activity>>()

/**
 * Feature relative aux communications digitales
 */
val digitalCommunicationFeature = ModuleConfiguration(
        featureId = "digital_communication",
        featureLabel = StringResources[R.string.digital_communication_label],
        featureFlags = defaultFlags,
        activityRoutes = activityRoutes)
