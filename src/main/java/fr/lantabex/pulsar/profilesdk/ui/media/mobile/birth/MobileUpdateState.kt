package fr.lantabex.pulsar.profilesdk.ui.media.mobile.birth

import fr.lantabex.pulsar.ui.widget.country.Country
import unnamed.UiResult

/**
 * The birth date form of the mobile number update: the loader event and the country the phone
 * field starts with.
 */
data class MobileUpdateState(
    val event: MobileUpdateBirthEvent,
    val country: Country = Country.FRANCE
) : UiResult
