/*
 * Creates a FileDownloader whose HTTP client comes from the scope and whose target directory comes
 * from the caller's resolution parameters.
 */
package fr.lantabex.pulsar.sdk.configuration

import unnamed.okhttpClientDefault
import org.koin.core.scope.Scope
import unnamed.FileDownloader
import java.io.File
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

internal object FileCacheProvider: Lambda<FileDownloader>(2), Function2<Scope, ParametersHolder, FileDownloader> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): FileDownloader = FileDownloader(
        okHttpClient = scope.get(qualifier = okhttpClientDefault),
        directory = parameters.elementAt(0, File::class)
    )
}
