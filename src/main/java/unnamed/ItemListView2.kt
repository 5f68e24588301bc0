package unnamed

interface ItemListView2 {
    fun withListener(listener: bi3<in ModuleLoader, UnitResult>): ModuleLoader
    fun setItems(items: MutableList<KoinModule>)
    fun addItem(item: KoinModule)
    fun get(): ScopeFactory
}
