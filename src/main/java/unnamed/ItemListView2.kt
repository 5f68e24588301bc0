/*
 * Declares operations to set or append Koin modules, attach a listener, and obtain a ScopeFactory.
 */
package unnamed

import kotlin.jvm.functions.Function1
import org.koin.core.module.Module

interface ItemListView2 {
    fun withListener(listener: Function1<in ModuleLoader, Unit>): ModuleLoader
    fun setItems(items: MutableList<Module>)
    fun addItem(item: Module)
    fun get(): ScopeFactory
}
