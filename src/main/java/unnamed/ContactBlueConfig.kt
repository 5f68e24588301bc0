/*
 * Builds the configuration of the contact blue module from a feature flag map, the activity opened
 * for each navigation key and the URL keys passed as technical parameters. The configuration is
 * created once, shared through a getter, and found inside an app configuration by its name.
 */
package unnamed

import fr.lantabex.pulsar.contactblue.ui.appointmentbooking.AppointmentBookingWebViewActivity
import fr.lantabex.pulsar.contactblue.ui.mail.ContactBlueMailActivity
import fr.lantabex.pulsar.sdk.ui.BaseActivity
import fr.lantabex.pulsar.sdk.ui.comingsoon.ComingSoonActivity

private val FEATURE_FLAGS: Map<out Titled, Boolean> = mapOf(
    ContactFormVariant.NEW_CONTACT_FORM_BLUE to false
)

private val ACTIVITY_MAP: Map<NavigationKey, Class<out BaseActivity>> = mapOf(
    NavigationKey.CONTACT_MAILBOX to ComingSoonActivity::class.java,
    NavigationKey.CONTACT_MAIL_TO to ContactBlueMailActivity::class.java,
    NavigationKey.CONTACT_APPOINTMENT_BOOKING to AppointmentBookingWebViewActivity::class.java
)

private val URL_KEYS: List<ContactBlueUrlKey> = listOf(
    ContactBlueUrlKey.NEW_CONTACT_FORM_BLUE_URL_KEY
)

private val CONTACT_BLUE_COLLECTION: ModuleConfiguration = ModuleConfiguration(
    name = "contactblue",
    title = stringResourceOf(ContactBlueStringRes.contact_blue_label),
    featureMap = FEATURE_FLAGS,
    navigation = ACTIVITY_MAP,
    technicalParams = URL_KEYS
)

val contactBlueCollection get() = CONTACT_BLUE_COLLECTION

/**
 * Throws NoSuchElementException when no module is named "contactblue", so this name must match the
 * one in CONTACT_BLUE_COLLECTION.
 */
fun AppConfiguration.findContactBlueCollection() = modules.first {
    it.name == "contactblue"
}
