/*
 * Decides and records when SecurPass transfer or reinstall onboarding applies. checkOnBoardingNeed
 * asks the ReinstallFlow handler for a status and, on success, timestamps the matching preference
 * store. isReinstallNeeded and isTransferNeeded then pass both stores' recorded times to the
 * handler, which makes the decision. Each store is opened on demand over a preference file whose
 * name comes from the current user.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.sdk.utils.extension.android.getPreferences
import java.time.LocalDateTime
import timber.log.Timber
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import androidx.work.impl.model.Preference

class SecurPassOnBoardingChecker(private val pulsarConfiguration: AppConfiguration,
                                               private val handler: ReinstallFlow,
                                               private val context: Context) {

    companion object

    /**
     * doOnSuccess records the timestamp before the status reaches subscribers, and errors are
     * logged but still propagate. Nothing runs until the Single is subscribed.
     */
    fun checkOnBoardingNeed(): Single<PostTransferAction> = handler
            .status
            .doOnSuccess {
                handleOnBoardingType(it)
            }
            .doOnError(onBoardingErrorLogger)


    /**
     * TRANSFER and REINSTALL each append the current time to their own store, while NOTHING only
     * logs a warning and records nothing.
     */
    private fun handleOnBoardingType(postTransferAction: PostTransferAction) {
        when (postTransferAction) {
            PostTransferAction.TRANSFER -> transferStorage().addItem(LocalDateTime.now())
            PostTransferAction.REINSTALL -> {
                Timber.i("OnBoarding SP reinstall : reinstall added".prefixSecurPassLog())
                reinstallStorage().addItem(LocalDateTime.now())
            }
            PostTransferAction.NOTHING ->
                Timber.w("OnBoarding SP transfer / reinstall : nothing to display")
        }
    }

    /**
     * Both histories are read whichever flag is asked for, and the handler alone turns them into
     * the answer.
     */
    private fun shouldShowOnBoarding(isReinstall: Boolean) =
        handler.canReinstall(isReinstall, transferStorage().items, reinstallStorage().items)

    fun createFragment(isTransfer : Boolean): Fragment = handler.createFragment(isTransfer)

    fun isReinstallNeeded() = shouldShowOnBoarding(true)

    fun isTransferNeeded() = shouldShowOnBoarding(false)


    /**
     * A new wrapper is built on each call, so the current user at call time picks the file and no
     * instance is kept between calls.
     */
    private fun transferStorage(): TransferReinstallPreferences {
        return TransferReinstallPreferences(context.getPreferences(transferShownKey()), pulsarConfiguration)
    }

    private fun reinstallStorage(): TransferReinstallPreferences {
        return TransferReinstallPreferences(context.getPreferences(reinstallShownKey()), pulsarConfiguration)
    }

    // Preference names are scoped to the current user and bank
    private fun reinstallShownKey() =
            "securpass_reinstall_shown${pulsarConfiguration.currentUser().userId}${pulsarConfiguration.currentUser().bankCode}".hashCode().toString()

    /**
     * The string's hashCode becomes the file name, so the name is a decimal int that may be
     * negative; for example, a hash of -42 gives "-42".
     */
    private fun transferShownKey() =
            "securpass_transfer_shown${pulsarConfiguration.currentUser().userId}${pulsarConfiguration.currentUser().bankCode}".hashCode().toString()

    /**
     * A stateless logger used as the doOnError consumer; it only logs a warning with the
     * throwable.
     */
    private object onBoardingErrorLogger : Consumer<Throwable> {


        override fun accept(t: Throwable) {
            Timber.w(t, "Error occurred on check SecurPass Transfer or Reinstall Need")
        }
    }


}
