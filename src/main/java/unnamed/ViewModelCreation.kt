/*
 * Gets a view model from the given store, using a Koin factory bound to the scope, qualifier and
 * parameters. If the store already holds an instance under the chosen key, it returns that
 * instance instead of building a new one.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.reflect.KClass
import org.koin.core.qualifier.Qualifier

fun <T : ViewModel> createViewModel(
    vmClass: KClass<T>,
    viewModelStore: ViewModelStore,
    key: String? = null,
    extras: CreationExtras,
    qualifier: Qualifier? = null,
    scope: Scope,
    parameters: (() -> ParametersHolder)? = null
): T {
    val modelClass = vmClass.java

    val factory = KoinViewModelFactory(vmClass, scope, qualifier, parameters)

    val provider = ViewModelProvider(viewModelStore, factory, extras)

    return when {
        // The qualifier's value takes priority as the store key, so key is ignored whenever a
        // qualifier is given. With neither, the provider's default key for the class is used.
        qualifier != null -> provider.get(qualifier.value, modelClass)
        key != null -> provider.get(key, modelClass)
        else -> provider.get(modelClass)
    }
}
