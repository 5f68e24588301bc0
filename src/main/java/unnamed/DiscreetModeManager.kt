/*
 * Tracks whether discreet mode is on and publishes it to subscribers. The state changes in three
 * ways: it follows the saved preferences when they load, it takes a value that has just been
 * saved, or it is forced to false when the feature flag is off. Reading userPreference refreshes
 * the shared state as a side effect, so loadCompletable only has to subscribe to it.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.UserFunctionalPreferenceType
import fr.lantabex.pulsar.sdk.domain.model.UserFunctionalPreferences
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.functions.Function

class DiscreetModeManager(
    private val configuration: AppConfiguration, private val userBapiRepository: UserRepository,
    private val cacheManager: ResourceRegistry
) : CompletableProvider {

    /**
     * Starts true, so subscribers see discreet mode on until preferences load or a value is saved.
     */
    private val discreetModeState: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)

    val discreetModeStream: Observable<Boolean>
        get() = discreetModeState

    val userPreference: Single<Boolean>
        get() {
            if (configuration.hasFeature(FeatureFlag.DISCREET_MODE)) {
                // A failed load yields true to the caller but leaves the published state
                // unchanged, since doOnSuccess does not run.
                return userBapiRepository.loadPreferences()
                    .map(DiscreetModeMapper)
                    .doOnSuccess {
                        discreetModeState.onNext(it)
                    }
                    .onErrorReturn { true }
            } else {
                discreetModeState.onNext(false)
                return Single.just(false)
            }
        }

    override fun loadCompletable(): Completable {
        return userPreference.ignoreElement()
    }

    fun setDiscreetMode(isActivated: Boolean): Completable {
        return userBapiRepository.savePreferences(
            listOf(
                UserFunctionalPreferences(
                    UserFunctionalPreferenceType.DISCREET_MODE,
                    isActivated
                )
            )
        ).doOnComplete {
            // Runs only after the save succeeds: it drops the cached functional-preference
            // resources, then publishes the new value.
            cacheManager.removeResources(ConsentCategory.FUNCTIONAL_PREFERENCES)
            discreetModeState.onNext(isActivated)
        }
    }

    private object DiscreetModeMapper :
        Function<List<UserFunctionalPreferences>, Boolean> {

        override fun apply(preferences: List<UserFunctionalPreferences>): Boolean {
            // Uses the first discreet-mode entry; with no entry, orFalse is applied to null.
            return preferences.firstOrNull {
                it.preferenceType == UserFunctionalPreferenceType.DISCREET_MODE
            }?.enabled.orFalse()
        }
    }
}
