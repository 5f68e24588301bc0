/*
 * Builds an AggregationConfigurationPresenter, returned as its contract, from one File parameter
 * supplied by the caller and dependencies resolved from the scope.
 */
package fr.lantabex.pulsar.accounts.configuration

import fr.lantabex.pulsar.accounts.ui.aggregation.configuration.configuration.AggregationConfigurationPresenter
import java.io.File
import org.koin.core.scope.Scope
import unnamed.AggregationConfigurationPresenterContract
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal object ConfigurationFactoryDefinition : (Scope, ParametersHolder) -> AggregationConfigurationPresenterContract {
    override fun invoke(scope: Scope,
                        parametersHolder: ParametersHolder): AggregationConfigurationPresenterContract {
        // Destructures the first parameter as a File; callers must pass the download directory
        // first, or resolution fails.
        val (downloadDirectory: File) = parametersHolder
        return AggregationConfigurationPresenter(
                scheduler = scope.get(),
                useCase = scope.get(),
                stringFactoryComparator = scope.get(),
                tagManager = scope.get(),
                dateManager = scope.get(),
                configuration = scope.get(),
                fileDownloader = scope.get {
                    // Forwards the directory to the file downloader's own definition, so each
                    // downloader targets the caller's directory.
                    parametersOf(downloadDirectory)
                }
        )
    }
}
