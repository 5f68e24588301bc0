/*
 * Lets one Koin definition also resolve under extra types. Each extra class is added to the bean's
 * secondary types. It also gets its own index key in the module, built from the class, the
 * definition's qualifier and its scope qualifier, and that key points at the same factory.
 */
package unnamed

import kotlin.reflect.KClass
import org.koin.core.definition.KoinDefinition

/**
 * Permet d'associer une classe à une KoinDefinition.
 */
public fun <S : Any> KoinDefinition<out S>.registerClass(
    clazz: KClass<S>
): KoinDefinition<out S> = apply {
    // Appending keeps the secondary types added earlier.
    factory.beanDefinition.secondaryTypes = factory.beanDefinition.secondaryTypes + clazz
    val indexKey = buildQualifiedKey(
        clazz = clazz,
        qualifier = factory.beanDefinition.qualifier,
        scope = factory.beanDefinition.scopeQualifier
    )
    // Both steps are needed: secondaryTypes lives on the definition, while the key is stored in
    // the module's own index.
    module.saveMapping(indexKey, factory)
}

/**
 * Permet d'associer une liste de classes à une KoinDefinition.
 */
public fun KoinDefinition<*>.registerClasses(
    classes: Array<KClass<*>>
): KoinDefinition<*> = apply {
    // Works like registerClass but for a whole array; an empty array adds no type and saves no
    // mapping.
    factory.beanDefinition.secondaryTypes = factory.beanDefinition.secondaryTypes + classes

    classes.forEach { clazz ->
        val indexKey = buildQualifiedKey(
            clazz = clazz,
            qualifier = factory.beanDefinition.qualifier,
            scope = factory.beanDefinition.scopeQualifier
        )
        module.saveMapping(indexKey, factory)
    }
}
