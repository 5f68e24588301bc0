package unnamed

import android.app.Activity
import android.content.Intent
import fr.lantabex.pulsar.sdk.domain.model.securpass.EnrolmentOriginType
import fr.lantabex.pulsar.sdk.domain.model.securpass.ProcessContextType
import io.reactivex.rxjava3.core.Single

/**
 * The SecurpassLauncher the app resolves: it hands each call to the Pulsar navigation provider, or
 * to the legacy launcher when the configuration asks for the legacy SecurPass (as
 * EnrolmentStatusRouter does for the enrolment status).
 */
class DeviceKeyStoreImpl(
    private val legacyDelegate: SecurpassLauncher,
    private val pulsarDelegate: SecurPassNavigationProvider,
    private val pulsarConf: AppConfiguration
) : SecurpassLauncher {

    private val delegate: SecurpassLauncher
        get() = when {
            !pulsarConf.isUseLegacy() -> pulsarDelegate
            else -> legacyDelegate
        }

    override fun prepareEnrolmentView(
        activity: Activity,
        enrolmentOriginType: EnrolmentOriginType?,
        processContextType: ProcessContextType,
    ): Single<Intent> = delegate.prepareEnrolmentView(activity, enrolmentOriginType, processContextType)

    override fun dismissView(activity: Activity) = delegate.dismissView(activity)

    override fun prepareTransactionView(
        activity: Activity,
        transactionId: String,
        fallbackAvailable: Boolean,
    ): Single<Intent> = delegate.prepareTransactionView(activity, transactionId, fallbackAvailable)

    override fun prepareConfirmationView(
        activity: Activity,
        transactionId: String,
        fallbackAvailable: Boolean,
    ): Single<Intent> = delegate.prepareConfirmationView(activity, transactionId, fallbackAvailable)
}
