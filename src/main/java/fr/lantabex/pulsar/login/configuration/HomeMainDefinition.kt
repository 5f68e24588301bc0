/*
 * Koin definition that builds the home presenter, returned as HomeContract, from seventeen
 * dependencies resolved from the scope and one string resource read from the Android context.
 */
package fr.lantabex.pulsar.login.configuration

import fr.lantabex.pulsar.login.ui.home.main.HomeContract
import fr.lantabex.pulsar.login.ui.home.main.HomePresenter
import org.koin.core.scope.Scope
import unnamed.LoginStrings
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext

internal object HomeMainDefinition : (Scope, ParametersHolder) -> HomeContract {
    override fun invoke(scope: Scope, params: ParametersHolder): HomeContract {
        // Arguments are positional: the string is the twelfth of eighteen, after eleven lookups
        // and before six. androidContext() needs an Android context registered with Koin, so
        // resolution fails without one.
        return HomePresenter(
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                // brand build variant read from the scope's Android context
                scope.androidContext().getString(LoginStrings.brand_build_variant),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get()
        )
    }
}
