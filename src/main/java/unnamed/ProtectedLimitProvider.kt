package unnamed

import timber.log.Timber

class ProtectedLimitProvider(
    private val userBapiRepository: UserRepository,
    private val configuration: AppConfiguration
) : Refreshable {

    /**
     * Same text as the NavigationKey entry used for protected users.
     */
    private val protectedUsersId: String = "DPW_FOR_PROTECTED_USERS"

    private val limitsObservable: vx5<ViewState> = vx5.y(::buildLimits)

    private fun buildLimits(): vx5<ViewState> {
        return vx5.k(
            vx5.l0(LoadingState3),
            userBapiRepository.loadCapacities().s { capacities ->
                if (capacities.isProtectedPerson()) {
                    vx5.l0(OnboardingComplete(NavigationKey.DPW_FOR_PROTECTED_USERS))
                } else {
                    vx5.M()
                }
            }
        ).E { throwable ->
            Timber.e(throwable, "Uncaught error : $throwable")
        }.v0 { _: Throwable ->
            vx5.M()
        }
    }

    /**
     * A getter, so the toggle is read again on every observeState call.
     */
    private val isUserCapacitiesEnabled: Boolean
        get() = FeatureToggles.hasFeature(configuration, LoginFeature.USER_CAPACITIES)

    /**
     * With USER_CAPACITIES off, limitsObservable is never returned.
     */
    override fun observeState(): vx5<ViewState> = when {
        isUserCapacitiesEnabled -> limitsObservable
        else -> vx5.M()
    }

    override val id: String get() = protectedUsersId

    override fun refresh() = super.refresh()
}
