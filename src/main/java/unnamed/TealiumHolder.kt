/*
 * Creates the Tealium instance once, at construction, through the factory. Outside code can read
 * it but not replace it.
 */
package unnamed

import android.app.Application
import com.tealium.library.Tealium
import fr.lantabex.pulsar.sdk.utils.analytics.tealium.TealiumFactory

class TealiumHolder(
    private val app: Application,
    private val pulsarConf: AppConfiguration,
    private val randomManager: RandomUtils,
) {
    var tealium: Tealium? = TealiumFactory.createTealium(
        app = app,
        conf = pulsarConf,
        randomManager = randomManager
    )
        private set
}
