/*
 * An onboarding step that, when the user-capacities feature is on, emits a loading state and then,
 * for a protected person, a completion that navigates to the protected-users screen. Capacity
 * loading errors are logged and end the stream quietly.
 */
package unnamed

import timber.log.Timber
import io.reactivex.rxjava3.core.Observable
import unnamed.UserAccessFeature2 as LoginFeature

class ProtectedLimitProvider(
    private val userBapiRepository: UserRepository,
    private val configuration: AppConfiguration
) : OnboardingFlowStep {

    private val protectedUsersId: String = "DPW_FOR_PROTECTED_USERS"

    /**
     * defer runs buildLimits again for each subscriber, so each subscription loads the capacities
     * afresh.
     */
    private val limitsObservable: Observable<PrivateConstructorBase> = Observable.defer(::buildLimits)

    private fun buildLimits(): Observable<PrivateConstructorBase> {
        // concat emits the loading state first. A user who is not protected gets only that loading
        // state, and the stream then completes.
        return Observable.concat(
            Observable.just(OnboardingStepLoading),
            userBapiRepository.loadCapacities().flatMapObservable { capacities ->
                if (capacities.isProtectedPerson()) {
                    Observable.just(OnboardingComplete(NavigationKey.DPW_FOR_PROTECTED_USERS))
                } else {
                    Observable.empty()
                }
            }
        ).doOnError { throwable ->
            Timber.e(throwable, "Uncaught error : $throwable")
        }.onErrorResumeNext { _: Throwable ->
            Observable.empty()
        }
    }

    private val isUserCapacitiesEnabled: Boolean
        get() = configuration.hasFeature(LoginFeature.USER_CAPACITIES)

    /**
     * When the feature is off, the stream is empty and not even the loading state is emitted.
     */
    override fun observeState(): Observable<PrivateConstructorBase> = when {
        isUserCapacitiesEnabled -> limitsObservable
        else -> Observable.empty()
    }

    override val id: String get() = protectedUsersId

    override fun refresh() = super.refresh()
}
