package unnamed

import android.app.Activity
import fr.lantabex.pulsar.sdk.PulsarSdk
import org.koin.core.component.get

/**
 * The synthesis header's coach ("mon budget") entry: leaves the synthesis for the coach screen.
 */
object LoaderHelper {
    fun hide(activity: Activity) {
        PulsarSdk.get<AppConfiguration>().navigateTo(activity, NavigationKey.COACH_MAIN)
    }
}
