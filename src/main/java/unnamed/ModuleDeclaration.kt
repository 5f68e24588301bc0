package unnamed

import org.koin.core.module.Module

object ModuleDeclaration: (Module) -> Unit {
    /**
     * Applied by buildModule and registers all three insurance definitions.
     */
    override fun invoke(koin: Module) {
        InsuranceModule.provideRepository(koin = koin)
        InsuranceModule.provideService(koin = koin)
        InsuranceModule.provideViewModel(koin = koin)
    }
}
