/*
 * Builds the history download view model from two resolution parameters, an identifier string and
 * a download directory, plus four scope dependencies and a file downloader. The directory is not
 * handed to the view model itself. It is forwarded as a parameter when the downloader is resolved,
 * so each view model gets a downloader bound to the directory it was asked for.
 */
package fr.lantabex.pulsar.accounts.configuration

import unnamed.of
import fr.lantabex.pulsar.accounts.domain.repository.DownloadHistoryRepository
import fr.lantabex.pulsar.accounts.ui.product.account.historydownload.HistoryDownloadViewModel
import java.io.File
import org.koin.core.scope.Scope
import unnamed.DateManager
import unnamed.FileDownloader
import unnamed.ModelSource
import unnamed.AccountsSynthesisProvider
import org.koin.core.parameter.ParametersHolder

internal object HistoryDownloadViewModelDefinition {
    fun invoke(scope: Scope, parameters: ParametersHolder): HistoryDownloadViewModel {
        // Order matters here: index 0 must be the String and index 1 the File.
        val identifier = parameters.elementAt<String>(0, String::class)
        val downloadDirectory = parameters.elementAt<File>(1, File::class)
        val modelSource = scope.get<ModelSource>(ModelSource::class, null, null)
        val synthesisHelper = scope.get<AccountsSynthesisProvider>(AccountsSynthesisProvider::class, null, null)
        val downloadHistoryRepository = scope.get<DownloadHistoryRepository>(DownloadHistoryRepository::class, null, null)
        val dateManager = scope.get<DateManager>(DateManager::class, null, null)
        // The downloader is created for the requested download directory
        val fileDownloader = scope.get<FileDownloader>(FileDownloader::class, null) { of(downloadDirectory) }
        return HistoryDownloadViewModel(
            modelSource,
            synthesisHelper,
            downloadHistoryRepository,
            dateManager,
            fileDownloader,
            identifier
        )
    }
}
