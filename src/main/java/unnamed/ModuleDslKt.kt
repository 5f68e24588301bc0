/*
 * Creates a module from the flag, then runs the declaration block on it.
 */
package unnamed

import org.koin.core.module.Module

fun koinModule(enabled: Boolean = false, moduleDeclaration: ModuleDeclaration): Module =
    Module(enabled)
        .apply(moduleDeclaration)
