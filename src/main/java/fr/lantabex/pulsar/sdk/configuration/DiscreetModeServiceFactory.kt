package fr.lantabex.pulsar.sdk.configuration

import fr.lantabex.pulsar.sdk.utils.discreetmode.DiscreetModeController
import org.koin.core.definition.Definition

/**
 * Accessor of [DiscreetModeController] singleton for injection.
 */
internal val DiscreetModeServiceFactory: Definition<DiscreetModeController> = {
    DiscreetModeController(get(), get())
}
