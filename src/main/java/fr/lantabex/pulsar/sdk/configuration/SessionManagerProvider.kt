package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.LoginHandler
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

internal object SessionManagerProvider : Lambda<LoginHandler>(2), Function2<Scope, ParametersHolder, LoginHandler> {

    /**
     * Context comes from androidContext rather than get; the other five dependencies resolve by type
     * and must all be registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoginHandler = LoginHandler(
        repository = scope.get(),
        safetyNet = scope.get(),
        schedulerProvider = scope.get(),
        conf = scope.get(),
        context = scope.androidContext(),
        manualChecker = scope.get(),
    )
}
