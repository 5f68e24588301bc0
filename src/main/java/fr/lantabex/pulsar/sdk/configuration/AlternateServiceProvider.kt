/*
 * Builds a SignatureFolderRepository for Koin from the scope and ignores the parameters holder.
 */
package fr.lantabex.pulsar.sdk.configuration

import unnamed.authenticatedBapiDatasource
import org.koin.core.scope.Scope
import unnamed.SignatureFolderRepository
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

internal object AlternateServiceProvider: Lambda<SignatureFolderRepository>(2), Function2<Scope, ParametersHolder, SignatureFolderRepository> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SignatureFolderRepository = SignatureFolderRepository(
        cacheManager = scope.get(),
        router = scope.get(),
        bapiDataSource = scope.get(qualifier = authenticatedBapiDatasource)
    )
}
