/*
 * UI result holding a birth-update event and a country, France by default; toString labels it
 * ShowContent.
 */
package unnamed

import fr.lantabex.pulsar.profilesdk.ui.media.mobile.birth.MobileUpdateBirthEvent
import fr.lantabex.pulsar.ui.widget.country.Country

data class ShowContent7(
    val loader: MobileUpdateBirthEvent,
    val country: Country = Country.FRANCE,
) : UiResult {
    override fun toString(): String = "ShowContent(loader=$loader, country=$country)"
}
