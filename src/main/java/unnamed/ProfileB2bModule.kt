/*
 * Holds a single ModuleConfiguration for the profile-b2b module, built once when the object is
 * first accessed.
 */
package unnamed

import android.app.Activity
import fr.lantabex.pulsar.profilesdk.ui.media.email.main.EmailUpdateActivity
import fr.lantabex.pulsar.sdk.ui.comingsoon.ComingSoonActivity

object ProfileB2bModule {
    /**
     * Object properties initialize in declaration order, so both maps must stay above
     * profileB2bConfig, or it would receive null.
     */
    private val emptyFlags = mapOf<Titled, Boolean>()

    /**
     * PROFILE_MAIN opens ComingSoonActivity; PROFILE_UPDATE_EMAIL the e-mail update.
     */
    private val comingSoonScreens = mapOf<NavigationKey, Class<out Activity>>(
        NavigationKey.PROFILE_MAIN to ComingSoonActivity::class.java,
        NavigationKey.PROFILE_UPDATE_EMAIL to EmailUpdateActivity::class.java
    )

    /**
     * The title is resolved only once, at initialization, and later calls return that same
     * instance.
     */
    private val profileB2bConfig: ModuleConfiguration = ModuleConfiguration(
        name = "profile-b2b",
        title = ProfileB2bStrings.PROFILE_B2B_TITLE.resolve(),
        featureMap = emptyFlags,
        navigation = comingSoonScreens
    )

    fun getProfileB2bConfig(): ModuleConfiguration {
        return profileB2bConfig
    }
}
