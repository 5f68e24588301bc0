/*
 * Koin definition that builds a TerminalIdVerifier around the ICcmidTerminalService resolved from
 * the calling scope.
 */
package unnamed

import morpho.ccmid.android.sdk.service.ICcmidTerminalService

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

internal object TerminalIdVerifierDefinition : Lambda<TerminalIdVerifier>(2),
    Function2<Scope, ParametersHolder, TerminalIdVerifier> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TerminalIdVerifier {
        // With no qualifier passed, the unqualified binding of that service is used.
        return TerminalIdVerifier(scope.get(ICcmidTerminalService::class, null, null))
    }
}
