package unnamed

import android.app.Application
import morpho.ccmid.android.sdk.service.ICcmidTerminalService
import org.koin.core.scope.Scope

/**
 * Returns only the holder's terminalService, not the holder built from Application.
 */
object CcmidTerminalDefinition : Function2<Scope, qf6, ICcmidTerminalService> {
    override fun invoke(
        scope: Scope,
        parameters: qf6
    ) = CcmidTerminalHolder(
        scope.get(Application::class, null, null)
    ).terminalService
}
