package fr.lantabex.pulsar.sdk.configuration

import unnamed.okhttpClientDefault
import org.koin.core.scope.Scope
import unnamed.ArityFunction
import unnamed.BinaryFunction
import unnamed.FileDownloader
import unnamed.ParametersHolder
import java.io.File

internal object FileCacheProvider: ArityFunction<FileDownloader>(2), BinaryFunction<Scope, ParametersHolder, FileDownloader> {

    /**
     * Callers must pass a File as parameter 0; it becomes the cache directory, while downloads use
     * the default-qualified client.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FileDownloader = FileDownloader(
        okHttpClient = scope.get(qualifier = okhttpClientDefault),
        cacheDirectory = parameters.elementAt(0, File::class)
    )
}
