/*
 * Provides Koin with a builder that wraps a scoped SeparatorInputFilter in a new TransferMapper.
 */
package fr.lantabex.pulsar.transfer.configuration

import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import unnamed.SeparatorInputFilter
import unnamed.TransferMapper
import org.koin.core.parameter.ParametersHolder

/** Koin factory definition building a [TransferMapper]. */
internal object TransferMapperFactory : Lambda<TransferMapper>(2),
    Function2<Scope, ParametersHolder, TransferMapper> {

    /**
     * The lookup is typed explicitly as SeparatorInputFilter, so it fails if that filter has no
     * definition. The parameters go unread.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TransferMapper =
        TransferMapper(scope.get<SeparatorInputFilter>())
}
