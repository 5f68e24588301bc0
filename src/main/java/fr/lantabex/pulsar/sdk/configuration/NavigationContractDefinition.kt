package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.ActivityLayoutHandler
import unnamed.qf6

/**
 * Declares instances of [ActivityLayoutHandler].
 */
internal class NavigationContractDefinition(
    private val navigationContract: ActivityLayoutHandler
) : (Scope, qf6) -> ActivityLayoutHandler {

    /**
     * No new object is created: each call hands back the constructor's navigationContract.
     */
    override fun invoke(scope: Scope, parameters: qf6): ActivityLayoutHandler =
        navigationContract
}
