/*
 * Lets Koin create PaylibMapper instances, which need no injected dependencies.
 */
package fr.lantabex.pulsar.transfer.configuration

import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import unnamed.PaylibMapper
import org.koin.core.parameter.ParametersHolder

/** Koin factory definition building a [PaylibMapper]. */
internal object PaylibMapperFactory : Lambda<PaylibMapper>(2),
    Function2<Scope, ParametersHolder, PaylibMapper> {

    /**
     * Neither scope nor parameters are touched, so this definition cannot fail for lack of a
     * binding. Each call returns a new mapper.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PaylibMapper =
        PaylibMapper()
}
