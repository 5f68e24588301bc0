/*
 * Pairs a ViewModel class with a function that builds it from an AttributeHolder.
 */
package unnamed

import androidx.lifecycle.ViewModel

class ViewModelFactory<T : ViewModel>(
    val clazz: Class<T>,
    val initializer: (attributeHolder: AttributeHolder) -> T
)
