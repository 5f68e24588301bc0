/*
 * Pairs a Koin module with the instance factory it declares.
 */
package unnamed

internal data class KoinDefinition<out R>(val module: Module, val factory: InstanceFactory<R>)
