/*
 * Session state holding an optional, mutable user profile, null until assigned.
 */
package unnamed

import fr.lantabex.pulsar.sdkblue.datasource.mapi.model.profile.ProfileMapi

data class CyberLegacyContext(
    var userProfile: ProfileMapi? = null
) : CyberSessionState
