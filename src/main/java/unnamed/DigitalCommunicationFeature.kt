/*
 * Declares the digital communication module configuration, with one notification flag defaulting
 * to false and no activity routes. It also adds an extension that asks AppConfiguration.hasFeature
 * about that notification type.
 */
package unnamed

import android.app.Activity

val AppConfiguration.isNotificationRave
    get() = hasFeature(NotificationType.NOTIFICATION_RAVE)

private val defaultFlags = mapOf(
        NotificationType.NOTIFICATION_RAVE to false)

private val activityRoutes = emptyMap<NavigationKey, Class<Activity>>()

/**
 * Feature relative aux communications digitales
 */
val digitalCommunicationFeature = ModuleConfiguration(
        name = "digital_communication",
        title = StringResources[R.string.digital_communication_label],
        featureMap = defaultFlags,
        navigation = activityRoutes)
