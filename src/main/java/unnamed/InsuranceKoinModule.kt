package unnamed

import org.koin.core.module.Module
import org.koin.dsl.module

/** The insurance definitions as the Koin module the application registers. */
val insuranceModule: Module = module(moduleDeclaration = ModuleDeclaration)
