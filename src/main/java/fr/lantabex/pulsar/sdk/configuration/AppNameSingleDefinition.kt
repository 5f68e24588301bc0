/*
 * Supplies the app's user-visible label as a String, through a function shaped like a Koin
 * definition, Scope.(ParametersHolder) -> T.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object AppNameSingleDefinition : Function2<Scope, ParametersHolder, String> {
    /**
     * loadLabel falls back to the package name when no label is set, and toString flattens the
     * CharSequence.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        scope.androidApplication().applicationInfo
            .loadLabel(scope.androidContext().packageManager)
            .toString()
}
