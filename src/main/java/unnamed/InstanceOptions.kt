package unnamed

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import org.koin.core.registry.ScopeRegistry

/**
 * Applies the options to the definition and updates the module's indexes when the options
 * changed the qualifier, added bound types or asked for creation at start.
 */
fun <T> KoinDefinition<T>.configureInstance(options: (BeanDefinition<T>.() -> Unit)?): KoinDefinition<T> {

    if (options != null) {
        val definition = factory.beanDefinition
        // Captured before the options run so a qualifier change triggers re-indexing.
        val qualifier = definition.qualifier
        options.invoke(definition)
        if (definition.qualifier != qualifier) {
            module.indexQualifier(factory)
        }
        if (definition.boundTypes.isNotEmpty()) {
            module.indexBoundTypes(factory)
        }
        // Only b factories get eager preparation; other types ignore createdAtStart.
        if (definition.createdAtStart && factory is org.koin.core.instance.b<*>) {
            module.prepareEagerInstance(factory as org.koin.core.instance.b<*>)
        }
    }
    return this
}
