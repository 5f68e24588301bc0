package unnamed

import org.koin.core.module.Module

/**
 * The requests screens' presenters whose dependencies are registered: the signatures help screen.
 */
fun Module.registerRequestsBlue() {
    factory<SignaturesHelpPresenter> { ScreenPresenter(get()) }
}
