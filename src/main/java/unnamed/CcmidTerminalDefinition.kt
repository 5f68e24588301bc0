/*
 * Koin factory that wraps the Application in a new CcmidTerminalHolder on each call and hands back
 * only that holder's terminalService.
 */
package unnamed

import android.app.Application
import morpho.ccmid.android.sdk.service.ICcmidTerminalService
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object CcmidTerminalDefinition : Function2<Scope, ParametersHolder, ICcmidTerminalService> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = CcmidTerminalHolder(
        scope.get(Application::class, null, null)
    ).terminalService
}
