/*
 * Resolves a bean from a Koin BeanDefinition by handing resolve straight to the inherited
 * resolveBean.
 */
package unnamed

import org.koin.core.definition.BeanDefinition

class BeanDefinitionResolver<T : Any>(beanDefinition: BeanDefinition<T>) : BeanResolver<T>(beanDefinition) {

    override fun resolve(context: ResolutionContext): T {
        return this.resolveBean(context)
    }
}
