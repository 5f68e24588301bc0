package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.CookieConsentStore
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

internal object ApplicationContextProvider: Lambda<CookieConsentStore>(2), Function2<Scope, ParametersHolder, CookieConsentStore> {

    /**
     * The only dependency is the application from androidApplication; nothing is read from parameters.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CookieConsentStore = CookieConsentStore(
        context = scope.androidApplication(),
    )
}
