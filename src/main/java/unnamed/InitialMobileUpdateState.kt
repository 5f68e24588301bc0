package unnamed

import fr.lantabex.pulsar.profilesdk.ui.media.mobile.birth.MobileUpdateBirthEvent
import fr.lantabex.pulsar.profilesdk.ui.media.mobile.birth.MobileUpdateState

/**
 * The birth date form before it starts: no loader and no country chosen yet.
 */
val InitialMobileUpdateState = MobileUpdateState(MobileUpdateBirthEvent.HideLoadingEvent)
