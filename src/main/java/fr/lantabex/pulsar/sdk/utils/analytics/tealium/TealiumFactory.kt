/*
 * Builds a Tealium instance from the app configuration when Tealium is enabled, and returns null
 * otherwise. Each instance it creates carries a random eight-letter trace id in its volatile data.
 */
package fr.lantabex.pulsar.sdk.utils.analytics.tealium

import android.app.Application
import com.tealium.library.Tealium
import unnamed.AppConfiguration
import unnamed.RandomUtils
import unnamed.isTealiumEnabled

object TealiumFactory {

fun createTealium(app: Application, conf: AppConfiguration, randomManager: RandomUtils): Tealium? {

    if (conf.isTealiumEnabled()) {

        val tealiumSettings = conf.settings.tracking.analytics.tealium

        val config = Tealium.Config.create(
            app,
            tealiumSettings.account,
            tealiumSettings.profile,
            tealiumSettings.environment
        )

        config.datasourceId = tealiumSettings.datasourceId

        // If the Tealium environment is different from PROD, enable local logs.
        if (tealiumSettings.environment != "prod")
            // Any environment other than "prod", such as "dev" or "qa", forces the dev log level.
            config.forceOverrideLogLevel = "dev"

        // Random trace id of 8 lowercase letters
        val value = (1..8)
            .map { randomManager.nextDouble() * ('z' - 'a' + 1) + 'a'.code }
            .map(Double::toInt)
            .map(Int::toChar)
            .joinToString(separator = "")

        val tealium = Tealium.createInstance("tealium_instance", config)
        // Each letter of the trace id is the draw times 26 plus 'a'.code, then truncated: a draw
        // of 0.5 gives 13 + 97 = 110, the letter 'n'.
        tealium.getDataSources().getVolatileDataSources().put("tealium_trace_id", value)
        return tealium
    } else
        return null
}
}
