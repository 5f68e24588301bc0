package fr.lantabex.pulsar.sdk.configuration

import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import unnamed.qf6

internal object AppNameSingleDefinition : Function2<Scope, qf6, String> {
    /**
     * Uses the application label localized to the current configuration; loadLabel falls back to
     * the package name when none is set.
     */
    override fun invoke(scope: Scope, parameters: qf6) =
        scope.androidApplication().applicationInfo
            .loadLabel(scope.androidContext().packageManager)
            .toString()
}
