/*
 * Builds a CardEulaViewModel that needs a File from the caller. The File is passed on only when
 * the fileDownloader dependency is resolved.
 */
package fr.lantabex.pulsar.cards.configuration

import fr.lantabex.pulsar.cards.ui.digitalcard.eula.CardEulaViewModel
import java.io.File
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal object EulaViewModelFactory : (Scope, ParametersHolder) -> CardEulaViewModel {

    /**
     * Turns the File into the lambda that Koin's get(parameters = ...) expects, and parametersOf
     * wraps it when Koin calls it.
     */
    class FileDownloaderProvider(private val fileDownloader: File) : () -> ParametersHolder {
        override fun invoke(): ParametersHolder {
            return parametersOf(fileDownloader)
        }
    }

    override fun invoke(scope: Scope, params: ParametersHolder): CardEulaViewModel {
        // The caller must supply a File as parameter 0, and resolution fails if it is missing or
        // has another type.
        val file = params.elementAt<File>(0, File::class)
        // The other five dependencies are resolved by type without extra parameters.
        return CardEulaViewModel(
            dispatcherProvider = scope.get(),
            pulsarConfiguration = scope.get(),
            fileDownloader = scope.get(parameters = FileDownloaderProvider(file)),
            cardManageUseCase = scope.get(),
            securPassRepository = scope.get(),
            osDeprecation = scope.get()
        )
    }

}
