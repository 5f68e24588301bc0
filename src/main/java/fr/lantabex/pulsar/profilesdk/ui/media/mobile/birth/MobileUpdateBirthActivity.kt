/*
 * Hosts the birth-date confirmation step of a mobile number change. The activity resolves its view
 * model from Koin, draws each emitted MobileUpdateState with Compose, and reacts to one-shot
 * effects by opening the success screen or the functional operatory mode, finishing itself in both
 * cases. The old country code is read from the intent when the view model starts, and the new
 * number is read from the intent when the user taps next.
 */
package fr.lantabex.pulsar.profilesdk.ui.media.mobile.birth

import android.os.Bundle
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.profilesdk.ui.media.mobile.birth.MobileUpdateState
import unnamed.MaxRetriesReached
import unnamed.MobileUpdateSucceeded
import unnamed.ProfileFeature
import unnamed.getNewPhoneCountryCode
import unnamed.getNewPhoneNumber
import unnamed.getOldPhoneCountryCode
import unnamed.hasFeature
import unnamed.hideKeyboard
import unnamed.openFunctionalOperatoryMode
import unnamed.openMobileUpdateSuccess
import androidx.activity.compose.setContent
import org.koin.android.ext.android.getKoin

internal class MobileUpdateBirthActivity : MviActivity() {

    /**
     * Resolved on first access under a lock, so both observers and start share one instance.
     */
    private val viewModel: MobileUpdateBirthViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<MobileUpdateBirthViewModel>(MobileUpdateBirthViewModel::class, null, null)
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        observeStates(viewModel) { state ->
            when (state) {
                is MobileUpdateState -> displayContent(state)
            }
        }
        observeEffects(viewModel) { event ->
            when (event) {
                is MobileUpdateSucceeded -> {
                    openMobileUpdateSuccess()
                    finish()
                }
                is MaxRetriesReached -> {
                    openFunctionalOperatoryMode()
                    finish()
                }
            }
        }
        tagger.tag("majcc_application_Pageload_majcc:miseajournumeromobile:confirmationinformations")
        // Observers are registered before start so that states and effects emitted by start are
        // not missed.
        viewModel.start(intent.getOldPhoneCountryCode())
    }

    private fun displayContent(state: MobileUpdateState) {
        // Called for every state, so each emission replaces the whole composed content.
        setContent {
            MobileUpdateBirthScreen(
                    state,
                    { phoneCountryCode, phoneNumber, birthday, coroutineScope, stateBottomSheet ->
                        hideKeyboard()
                        // A missing new country code or number from the intent is passed on as an
                        // empty string.
                        viewModel.onNextClicked(
                                phoneCountryCode,
                                phoneNumber,
                                intent.getNewPhoneCountryCode().orEmpty(),
                                intent.getNewPhoneNumber().orEmpty(),
                                birthday,
                                coroutineScope,
                                stateBottomSheet
                        )
                    },
                    {
                        openFunctionalOperatoryMode()
                        finish()
                    },
                    configuration.hasFeature(ProfileFeature.PROFILE_FEATURE_DISPLAY_FLAG)
            )
        }
    }

}
