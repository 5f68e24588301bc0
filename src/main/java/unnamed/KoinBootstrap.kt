package unnamed

fun loadModule(module: tj5) {
    jj4.a.a().c(module)
}

fun loadModules(modules: List<tj5>) {
    jj4.a.a().b(modules)
}

fun startApplication(appDeclaration: (ej4) -> Unit): ej4 {
    return jj4.a.a().a(appDeclaration)
}
