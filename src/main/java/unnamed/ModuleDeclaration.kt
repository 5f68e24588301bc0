package unnamed

object ModuleDeclaration: (KoinModule) -> Unit {
    /**
     * Applied by buildModule and registers all three insurance definitions.
     */
    override fun invoke(koin: KoinModule) {
        InsuranceModule.provideRepository(koin = koin)
        InsuranceModule.provideService(koin = koin)
        InsuranceModule.provideViewModel(koin = koin)
    }
}
