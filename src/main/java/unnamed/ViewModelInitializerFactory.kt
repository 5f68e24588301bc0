/*
 * Matches the requested class against each registered factory's clazz and builds the view model
 * from that factory's initializer, passing the creation extras.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Creates view models with the initializer registered for their class.
 */
class ViewModelInitializerFactory(vararg initializers: ViewModelFactory<*>) : ViewModelProvider.Factory {

    private val initializers = initializers

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var viewModel: ViewModel? = null
        // The loop does not stop at a match, so if several entries share a class, the last one
        // wins.
        for (pair in initializers) {
            if (pair.clazz == modelClass) {
                viewModel = pair.initializer(extras) as? ViewModel
            }
        }
        // Thrown when no entry matches, or when the initializer's result is not a ViewModel,
        // because the safe cast then gives null.
        if (viewModel == null) throw IllegalArgumentException("No initializer set for given class " + modelClass.name)
        return viewModel as T
    }
}
