/*
 * Collects per-class ViewModel initializers and combines them into one ViewModelProvider.Factory.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

class ViewModelFactoryBuilder {

    private val factories = mutableListOf<ViewModelFactory<*>>()

    /**
     * Each call appends a new entry, so adding the same class twice keeps both.
     */
    fun <T : ViewModel> addFactory(
        clazz: KClass<T>,
        initializer: AttributeHolder.() -> T
    ) {
        factories.add(
            ViewModelFactory(
                clazz = clazz.java,
                initializer = initializer
            )
        )
    }

    fun build(): ViewModelProvider.Factory {
        // Copies the list into an array, so factories added after build are not part of the
        // returned factory.
        val array = factories.toTypedArray()
        return ViewModelInitializerFactory(*array)
    }

}
