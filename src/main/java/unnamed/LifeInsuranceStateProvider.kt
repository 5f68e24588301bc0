package unnamed

class LifeInsuranceStateProvider(
    private val lifeInsuranceBapiRepository: LifeInsuranceBalanceRepository,
    private val configuration: AppConfiguration
) {

    fun observeState(accounts: List<Account>): vx5<LifeInsuranceState> =
        if (accounts.any { it.isLifeInsuranceHolder } && configuration.hasFeature(FeatureFlag.LIFE_INSURANCE_BPCE_VIE_BALANCE)) {
            vx5.k(
                vx5.l0(LifeInsuranceState.Loading),
                lifeInsuranceBapiRepository.getBalances()
                    .x { LifeInsuranceState.Amounts(it) }
                    .L()
            )
                .x0(LifeInsuranceState.Disabled)
        } else {
            // Either condition failing yields Disabled alone, with no balance request.
            vx5.l0(LifeInsuranceState.Disabled)
        }

    fun clearCache() {
        // Clearing goes through the repository's refresh.
        lifeInsuranceBapiRepository.refresh()
    }
}
