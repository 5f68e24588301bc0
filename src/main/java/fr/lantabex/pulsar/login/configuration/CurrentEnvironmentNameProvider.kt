package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.AppConfiguration
import unnamed.ClickCallback

internal class CurrentEnvironmentNameProvider(private val scope: Scope) : ClickCallback<String> {
    override fun invoke(): String {
        // Looked up on each call, so the server follows the configuration current at that moment.
        val appConfiguration: AppConfiguration = scope.get()
        return appConfiguration.environment.externalConfig.waitingRoomConfig.serverUrl
    }
}
