package fr.lantabex.pulsar.cards.configuration

import fr.lantabex.pulsar.cards.ui.digitalcard.eula.CardEulaViewModel
import java.io.File
import org.koin.core.scope.Scope
import unnamed.qf6
import unnamed.rf6

internal object EulaViewModelFactory : (Scope, qf6) -> CardEulaViewModel {

    /**
     * Used as the parameters lambda for scope.get, so the file reaches the downloader's own
     * definition.
     */
    class FileDownloaderProvider(private val fileDownloader: File) : () -> qf6 {
        override fun invoke(): qf6 {
            return rf6.b(fileDownloader)
        }
    }

    override fun invoke(scope: Scope, params: qf6): CardEulaViewModel {
        // The first parameter must be a File. It is forwarded to the downloader, not given to the
        // view model.
        val file = params.a<File>(0, File::class)
        return CardEulaViewModel(
            modelSource = scope.get(),
            appConfiguration = scope.get(),
            fileDownloader = scope.get(parameters = FileDownloaderProvider(file)),
            cardUseCase = scope.get(),
            securPassRepository = scope.get(),
            deprecationChecker = scope.get()
        )
    }

}
