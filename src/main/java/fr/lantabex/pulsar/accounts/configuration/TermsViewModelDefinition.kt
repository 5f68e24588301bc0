package fr.lantabex.pulsar.accounts.configuration

import unnamed.of
import fr.lantabex.pulsar.accounts.ui.aggregation.terms.TermsPresenter
import java.io.File
import org.koin.core.scope.Scope
import unnamed.AccountAggregator
import unnamed.AppConfiguration
import unnamed.SchedulerProvider
import unnamed.AggregationTermsPresenterContract
import unnamed.FileDownloader
import unnamed.AnalyticsTagger
import org.koin.core.parameter.ParametersHolder

object TermsViewModelDefinition {
    /**
     * Takes a single parameter, the download directory File at index 0. The presenter is returned
     * typed as AggregationTermsPresenterContract, so callers must resolve it under that type.
     */
    fun invoke(scope: Scope, parameters: ParametersHolder): AggregationTermsPresenterContract {
        val downloadDirectory = parameters.elementAt<File>(0, File::class)
        val appSchedulers = scope.get<SchedulerProvider>(SchedulerProvider::class, null, null)
        val appConfiguration = scope.get<AppConfiguration>(AppConfiguration::class, null, null)
        val accountAggregator = scope.get<AccountAggregator>(AccountAggregator::class, null, null)
        val tagTracker = scope.get<AnalyticsTagger>(AnalyticsTagger::class, null, null)
        // The downloader is created for the requested download directory
        val fileDownloader = scope.get<FileDownloader>(FileDownloader::class, null) { of(downloadDirectory) }
        return TermsPresenter(
                appSchedulers,
                appConfiguration,
                accountAggregator,
                tagTracker,
                fileDownloader)
    }
}
