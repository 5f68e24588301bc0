/*
 * Koin definition producing a PhoneStatePermissionChecker wired with the Android Context, the
 * terminal service, build info and KeyringService from the scope.
 */
package unnamed

import android.content.Context

import morpho.ccmid.android.sdk.service.ICcmidTerminalService

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

internal object PhoneStatePermissionCheckerDefinition : Lambda<PhoneStatePermissionChecker>(2),
    Function2<Scope, ParametersHolder, PhoneStatePermissionChecker> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PhoneStatePermissionChecker {
        // Each lookup is by type only, so every one of these four types needs an unqualified
        // binding reachable from this scope, or Koin throws here.
        return PhoneStatePermissionChecker(scope.get(Context::class, null, null), scope.get(ICcmidTerminalService::class, null, null), scope.get(AppBuildInfo::class, null, null), scope.get(KeyringService::class, null, null))
    }
}
