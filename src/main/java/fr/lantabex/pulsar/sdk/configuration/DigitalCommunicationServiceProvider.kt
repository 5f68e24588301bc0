/*
 * Builds a NotificationCenterService over the NotificationCenterRepository fetched from the Koin
 * scope. That repository is the only argument passed to the service.
 */
package fr.lantabex.pulsar.sdk.configuration

import fr.lantabex.pulsar.sdk.domain.digitalcommunication.NotificationCenterService
import org.koin.core.scope.Scope
import unnamed.NotificationCenterRepository
import org.koin.core.parameter.ParametersHolder

private object DigitalCommunicationServiceProvider : Function2<Scope, ParametersHolder, NotificationCenterService> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): NotificationCenterService = NotificationCenterService(
        scope.get(NotificationCenterRepository::class, null, null) as NotificationCenterRepository,
    )
}
