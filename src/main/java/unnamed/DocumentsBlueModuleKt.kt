/*
 * Builds the documents Koin module by delegating every definition to
 * DocumentsBlueModuleDefinition.
 */
package unnamed

import org.koin.core.module.Module
import org.koin.dsl.module

val documentsBlueDiModule: Module = module {
    DocumentsBlueModuleDefinition.defineDependencies(this)
}
