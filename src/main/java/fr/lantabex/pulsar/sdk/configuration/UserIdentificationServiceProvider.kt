/*
 * Koin definition that builds a UserIdentificationService from the scope's UserIdentificationDao
 * and UserIdentificationRouter.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.UserIdentificationDao
import unnamed.UserIdentificationRouter
import unnamed.UserIdentificationService
import org.koin.core.parameter.ParametersHolder

private object UserIdentificationServiceProvider : Function2<Scope, ParametersHolder, UserIdentificationService> {
    /**
     * Both dependencies are resolved by type without a qualifier. A missing binding throws before
     * the service exists.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): UserIdentificationService = UserIdentificationService(
        scope.get(UserIdentificationDao::class, null, null) as UserIdentificationDao,
        scope.get(UserIdentificationRouter::class, null, null) as UserIdentificationRouter,
    )
}
