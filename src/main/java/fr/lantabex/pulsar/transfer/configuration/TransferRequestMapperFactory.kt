/*
 * Supplies a Koin function that creates a TransferRequestMapper from the SeparatorInputFilter
 * registered in scope, the same filter type the item and transfer mappers use.
 */
package fr.lantabex.pulsar.transfer.configuration

import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import unnamed.SeparatorInputFilter
import unnamed.TransferRequestMapper
import org.koin.core.parameter.ParametersHolder

/** Koin factory definition building a [TransferRequestMapper]. */
internal object TransferRequestMapperFactory : Lambda<TransferRequestMapper>(2),
    Function2<Scope, ParametersHolder, TransferRequestMapper> {

    /**
     * Each call makes one typed scope lookup and one constructor call. Without a
     * SeparatorInputFilter binding, Koin throws, and the parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TransferRequestMapper =
        TransferRequestMapper(scope.get<SeparatorInputFilter>())
}
