/*
 * Exposes PulsarLogTree in this package, passing the configuration and delegate tree straight
 * through with no behavior of its own.
 */
package fr.lantabex.pulsar.dev.log

import fr.lantabex.pulsar.sdk.utils.PulsarLogTree
import unnamed.AppConfiguration
import unnamed.AppLoggingTree

class LoggingTree(pulsarConf: AppConfiguration, delegate: AppLoggingTree) :
    PulsarLogTree(pulsarConf, delegate)
