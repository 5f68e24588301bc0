package unnamed

import org.koin.core.module.Module

fun loadModule(module: Module) {
    jj4.a.a().c(module)
}

fun loadModules(modules: List<Module>) {
    jj4.a.a().b(modules)
}

fun startApplication(appDeclaration: (ej4) -> Unit): ej4 {
    return jj4.a.a().a(appDeclaration)
}
