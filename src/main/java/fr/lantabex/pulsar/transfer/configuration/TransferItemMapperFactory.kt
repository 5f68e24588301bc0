/*
 * Builds TransferItemMapper instances for Koin around a SeparatorInputFilter taken from scope.
 */
package fr.lantabex.pulsar.transfer.configuration

import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import unnamed.SeparatorInputFilter
import unnamed.TransferItemMapper
import org.koin.core.parameter.ParametersHolder

/** Koin factory definition building a [TransferItemMapper]. */
internal object TransferItemMapperFactory : Lambda<TransferItemMapper>(2),
    Function2<Scope, ParametersHolder, TransferItemMapper> {

    /**
     * The explicit type argument on get fixes the lookup to SeparatorInputFilter instead of
     * inferring it from the constructor. The parameters are ignored, and each call yields a new
     * mapper.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TransferItemMapper =
        TransferItemMapper(scope.get<SeparatorInputFilter>())
}
