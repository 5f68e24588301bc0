/*
 * Builds a PersonalLoanSynthesisViewResource for Koin from three scope lookups and ignores the
 * parameters holder.
 */
package fr.lantabex.pulsar.sdk.configuration

import unnamed.authenticatedBapiDatasource
import org.koin.core.scope.Scope
import unnamed.PersonalLoanSynthesisViewResource
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

internal object PrimaryServiceProvider: Lambda<PersonalLoanSynthesisViewResource>(2), Function2<Scope, ParametersHolder, PersonalLoanSynthesisViewResource> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): PersonalLoanSynthesisViewResource = PersonalLoanSynthesisViewResource(
        cacheManager = scope.get(),
        router = scope.get(),
        bapiDataSource = scope.get(qualifier = authenticatedBapiDatasource),
    )
}
