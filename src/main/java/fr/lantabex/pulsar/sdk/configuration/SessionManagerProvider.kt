package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.ArityFunction
import unnamed.LoginHandler
import unnamed.getContext
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2
import org.koin.android.ext.koin.androidContext

internal object SessionManagerProvider : ArityFunction<LoginHandler>(2), Function2<Scope, ParametersHolder, LoginHandler> {

    /**
     * Context comes from androidContext rather than get; the other five dependencies resolve by type
     * and must all be registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoginHandler = LoginHandler(
        authTokenRepository = scope.get(),
        nonceRepository = scope.get(),
        schedulerProvider = scope.get(),
        configuration = scope.get(),
        context = scope.androidContext(),
        deviceSecurityChecker = scope.get(),
    )
}
