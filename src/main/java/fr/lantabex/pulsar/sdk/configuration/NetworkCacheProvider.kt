/*
 * Creates a DiskCache backed by a newly built AppFileStorage and by the objectMapper resolved from
 * the scope.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.AppFileStorage
import unnamed.DiskCache
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

internal object NetworkCacheProvider: Lambda<DiskCache>(2), Function2<Scope, ParametersHolder, DiskCache> {
    
    override fun invoke(scope: Scope, parameters: ParametersHolder): DiskCache = DiskCache(
        fileStorage = AppFileStorage(
            path = "networkCache",
            context = scope.androidContext()
        ),
        objectMapper = scope.get(),
    )
}
