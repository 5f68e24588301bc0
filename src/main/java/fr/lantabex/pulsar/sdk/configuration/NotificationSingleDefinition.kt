/*
 * Creates a NotificationCenterPresenter exposed only as NotificationCenterContract, with four of
 * its collaborators resolved from the scope.
 */
package fr.lantabex.pulsar.sdk.configuration

import fr.lantabex.pulsar.sdk.ui.notification.NotificationCenterPresenter
import org.koin.core.scope.Scope
import unnamed.DateManager
import unnamed.NotificationCenterContract
import org.koin.core.parameter.ParametersHolder

internal object NotificationSingleDefinition : Function2<Scope, ParametersHolder, NotificationCenterContract> {
    /**
     * DateManager is built directly on each call instead of being shared through the scope, and
     * pageSize is fixed at 25.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = NotificationCenterPresenter(
        scheduler = scope.get(),
        notificationCenterUseCase = scope.get(),
        tagManager = scope.get(),
        pulsarConfiguration = scope.get(),
        dateManager = DateManager(),
        pageSize = 25
    )
}
