package unnamed

import org.koin.core.module.Module

object ModuleDeclaration: (Module) -> Unit {
    /**
     * Applied by buildModule and registers the three insurance SDK definitions, then the insurance
     * hub's screens.
     */
    override fun invoke(koin: Module) {
        InsuranceModule.provideRepository(koin = koin)
        InsuranceModule.provideService(koin = koin)
        InsuranceModule.provideViewModel(koin = koin)
        koin.registerInsurancesBlue()
    }
}
