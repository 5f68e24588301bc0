package unnamed

import fr.lantabex.pulsar.sdk.domain.model.UserFunctionalPreferenceType
import fr.lantabex.pulsar.sdk.domain.model.UserFunctionalPreferences

class DiscreetModeManager(
    private val configuration: AppConfiguration, private val userBapiRepository: UserRepository,
    private val cacheManager: ResourceRegistry
) : CompletableProvider {

    /**
     * Discreet mode starts on until a stored preference or the feature flag says otherwise.
     */
    private val discreetModeState: dc0<Boolean> = dc0.i1(true)

    val discreetModeStream: vx5<Boolean>
        get() = discreetModeState

    val userPreference: ok8<Boolean>
        get() {
            if (configuration.hasFeature(FeatureFlag.DISCREET_MODE)) {
                return userBapiRepository.loadPreferences()
                    .x(DiscreetModeMapper)
                    .k {
                        discreetModeState.c(it)
                    }
                    .A { true }
            } else {
                // With the feature off the state is forced off as well, so observers never keep
                // the initial true.
                discreetModeState.c(false)
                return ok8.w(false)
            }
        }

    override fun loadCompletable(): lm1 {
        return userPreference.v()
    }

    fun setDiscreetMode(isActivated: Boolean): lm1 {
        return userBapiRepository.savePreferences(
            listOf(
                UserFunctionalPreferences(
                    UserFunctionalPreferenceType.DISCREET_MODE,
                    isActivated
                )
            )
        ).r {
            // Cached functional preferences are dropped before the new value reaches the state.
            cacheManager.removeResources(ConsentCategory.FUNCTIONAL_PREFERENCES)
            discreetModeState.c(isActivated)
        }
    }

    private object DiscreetModeMapper :
        qi3<List<UserFunctionalPreferences>, Boolean> {

        /**
         * The first DISCREET_MODE entry wins over later duplicates; no entry or a null enabled
         * value gives false.
         */
        override fun apply(preferences: List<UserFunctionalPreferences>): Boolean {
            return preferences.firstOrNull {
                it.preferenceType == UserFunctionalPreferenceType.DISCREET_MODE
            }?.enabled.orFalse()
        }
    }
}
