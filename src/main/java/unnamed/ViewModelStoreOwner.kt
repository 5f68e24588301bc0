/*
 * Exposes a `ViewModelStore` that the implementer owns and provides.
 */
package unnamed

import androidx.lifecycle.ViewModelStore

interface ViewModelStoreOwner {
    val viewModelStore: ViewModelStore
}
