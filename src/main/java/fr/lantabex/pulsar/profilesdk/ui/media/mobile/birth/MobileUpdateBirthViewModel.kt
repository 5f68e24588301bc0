/*
 * Drives the birth-date step of a secured mobile number change: start picks the initial country,
 * and onNextClicked shows the loader, posts the old and new numbers with the birth date through
 * ProfileMediaManager and awaits the result. It then hides the loader and either emits
 * MobileUpdateSucceeded or passes to manageError, which shows the error sheet or emits
 * MaxRetriesReached.
 */
package fr.lantabex.pulsar.profilesdk.ui.media.mobile.birth

import androidx.compose.material.ModalBottomSheetState
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.ui.widget.country.Country
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import unnamed.DateFormats
import unnamed.InitialMobileUpdateState
import unnamed.MaxRetriesReached
import fr.lantabex.pulsar.profilesdk.ui.media.mobile.birth.MobileUpdateState
import unnamed.MobileUpdateSucceeded
import unnamed.ModelSource
import unnamed.ProfileMediaManager
import unnamed.ResultCode2
import unnamed.SecuredPhoneUpdate
import unnamed.parseDate

internal class MobileUpdateBirthViewModel (
    dispatcherProvider: ModelSource,
    private val useCase: ProfileMediaManager,
) : BaseViewModel(
    dispatcherProvider, InitialMobileUpdateState
) {

    private var retryCount = 0

    fun onNextClicked(
        phoneCountryCode : String,
        phoneNumber: String,
        newPhoneCountryCode : String,
        newPhoneNumber: String,
        birthday : String,
        coroutineScope: CoroutineScope,
        stateBottomSheetState: ModalBottomSheetState,
    ) = actionWithErrorHandler(
        {
            setState(MobileUpdateState(MobileUpdateBirthEvent.ShowLoadingEvent))
            // The birthday is reformatted from the compact day-month-year format to an ISO date
            // for the request.
            val operationResult = useCase.postSecuredPhoneUpdate(
                SecuredPhoneUpdate(
                    countryIntlPrefix = phoneCountryCode,
                    mobileNumber = phoneNumber,
                    newCountryIntlPrefix = newPhoneCountryCode,
                    newMobileNumber = newPhoneNumber,
                    dateOfBirth = birthday.parseDate(DateFormats.dayMonthYearCompact).format(DateFormats.isoDate)
                )

            ).await()
            setState(MobileUpdateState(MobileUpdateBirthEvent.HideLoadingEvent))

            // Any label other than ResultCode2.OK is treated as a failure and counts toward the
            // retry limit.
            if (operationResult.label == ResultCode2.OK) {
                sendEffect(MobileUpdateSucceeded)
            } else {
                manageError(coroutineScope, stateBottomSheetState)
            }
        }, {
           // Clears the loader that the first block set, so this path does not leave it showing.
           setState(MobileUpdateState(MobileUpdateBirthEvent.HideLoadingEvent))
            manageError(coroutineScope, stateBottomSheetState)
        }
    )

    // Shows the error sheet for the first attempts, then reports that retries are exhausted.
    private suspend fun manageError(coroutineScope: CoroutineScope, stateBottomSheetState: ModalBottomSheetState) {
        // retryCount persists across calls and is not reset here. For example, failures one and
        // two raise it to 1 and 2 and show the sheet, while the third makes it 3 and emits
        // MaxRetriesReached, as does every later failure.
        retryCount++
        if (retryCount < 3) {
            coroutineScope.launch { stateBottomSheetState.show() }
        } else {
            sendEffect(MaxRetriesReached)
        }
    }
    fun start( currentPhoneIntlCode : String?) = action {
        // A null or empty prefix falls back to France's phone code with a plus prefix added.
        val phoneCountryCode = currentPhoneIntlCode.takeIf { it.isNullOrEmpty().not() } ?:  Country.addPlusPrefix(Country.FRANCE.phoneCode)
        val firstCountry = Country.fromPhoneCode(phoneCountryCode)
        setState(
            MobileUpdateState(
                MobileUpdateBirthEvent.HideLoadingEvent,
                country = firstCountry
            )
        )
    }

    companion object
}
