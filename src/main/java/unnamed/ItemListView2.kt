package unnamed

import kotlin.jvm.functions.Function1

interface ItemListView2 {
    fun withListener(listener: Function1<in ModuleLoader, UnitResult>): ModuleLoader
    fun setItems(items: MutableList<KoinModule>)
    fun addItem(item: KoinModule)
    fun get(): ScopeFactory
}
