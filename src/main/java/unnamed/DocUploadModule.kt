/*
 * Builds the Koin module for document upload by calling four registration helpers, each adding
 * definitions to the same module. Three of the view models take runtime parameters through Koin's
 * destructured parameter syntax, while repositories, services, the use case and helpers are
 * singletons resolved by get().
 */
package unnamed

import fr.lantabex.pulsar.docupload.ui.documentselection.DocumentSelectionViewModel
import fr.lantabex.pulsar.docupload.ui.documenttype.DocumentTypeViewModel
import fr.lantabex.pulsar.docupload.ui.previsualization.PreVisualizationDocumentViewModel
import fr.lantabex.pulsar.docupload.ui.processresult.ProcessResultViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/*
    Doc Upload Module
 */

val docUploadModule = module {
    registerViewModels()
    registerDocumentModules()
    registerUploadModules()
    registerCoreModules()
}

private fun Module.registerViewModels() {
    viewModel { (x: DocUploadData) -> DocumentTypeViewModel(get(), x) }
    // Callers must pass parameters in this order: the image list, then the type.
    viewModel { (y: MutableList<ImageDocument>, type: Int) -> PreVisualizationDocumentViewModel(get<ModelSource>(), y, type) }
    viewModel { (x: DocUploadData) -> DocumentSelectionViewModel(get<ModelSource>(), get<FileHelper>(), get<BitmapUtils>(), x) }
    viewModel { ProcessResultViewModel(get<ModelSource>(), get<DocumentUseCase>()) }
}

fun Module.registerDocumentModules() {
    // The third dependency is resolved by the authenticatedBapiDatasource qualifier.
    single { DocumentOcrRepository(get(), get(), get(authenticatedBapiDatasource)) }
    single { DocumentOcrService(get()) }
}

fun Module.registerUploadModules() {
    single { DocumentUseCase(get()) }
}

fun Module.registerCoreModules() {
    single { FileHelper() }
    single { BitmapUtils() }
}
