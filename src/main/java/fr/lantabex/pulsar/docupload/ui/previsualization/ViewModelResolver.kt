/*
 * Resolves PreVisualizationDocumentViewModel through Koin for one activity, to serve as a lazy
 * initializer. It uses the activity's ViewModelStore, so the same instance comes back while that
 * store lives. Extras, qualifier and parameters are optional and passed through to
 * resolveViewModel.
 */
package fr.lantabex.pulsar.docupload.ui.previsualization

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class ViewModelResolver(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier? = null,
    private val extrasProducer: (() -> CreationExtras)? = null,
    private val parameters: (() -> ParametersHolder)? = null,
) : () -> PreVisualizationDocumentViewModel {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): PreVisualizationDocumentViewModel {
        val viewModelStore = activity.viewModelStore
        // Extras from extrasProducer take precedence; without it, the activity's default creation
        // extras are used.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()
        // With no qualifier, Koin looks up the unqualified definition of this class in the
        // activity's Koin scope.
        return resolveViewModel(
            PreVisualizationDocumentViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
